/*
 * Drives and reads Robolectric activities for the game and menu tests. Button presses start
 * screens and return the intents they would start. The main-looper clock, with frames paused, is
 * moved by hand to time what the games post. The grids are read through their buttons' text and
 * enabled state. A shadow registered through robolectric.properties and the ad log lines tell
 * whether back left the app and how many ads were shown.
 */
package com.nornetia.mirrored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** What a player does and sees on a screen, for the tests. */
final class Screen {

    private Screen() {
    }

    /** Taps a button and returns the intent of the screen it starts. */
    static Intent tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Returns null when the press starts nothing; the intent is removed from the queue, so a
        // second call sees the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens a menu, taps one of its buttons and starts the game it opens, with its intent. */
    static <T extends Activity> T play(Class<? extends Activity> menu, int buttonId, Class<T> game) {
        // The game gets the menu button's own intent, extras included, so it opens in the mode the
        // button chose.
        Intent intent = tap(Robolectric.buildActivity(menu).setup().get(), buttonId);
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    /** Moves the main looper's clock on; the tests pause frames, so it moves by exactly ms. */
    static void pass(long ms) {
        // Runs every task posted to run within ms from now, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Passes the clock until something comes, and returns the ms it took: it must not come before
     * min ms, and must by max ms plus a frame or two (a pending frame can hold a post back).
     */
    static long await(long min, long max, BooleanSupplier came) {
        // Traced for await(2000, 2000, ...): 1999 ms pass and the check must still be false; the
        // loop then adds 1 ms at a time and checks at 2000, 2001 and on up to 2050, and it returns
        // the first ms at which the check holds.
        pass(min - 1);
        assertFalse("came before " + min + " ms", came.getAsBoolean());
        for (long ms = min; ms <= max + 50; ms++) {
            pass(1);
            if (came.getAsBoolean()) {
                return ms;
            }
        }
        throw new AssertionError("nothing came by " + max + " ms");
    }

    static boolean unlocked(Activity activity, int[] grid) {
        // Reads only the first button; assertLocked checks every button where the tests need it.
        return activity.findViewById(grid[0]).isEnabled();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Set<String> symbols(Activity activity, int[] grid) {
        Set<String> symbols = new HashSet<>();
        for (int id : grid) {
            symbols.add(text(activity, id));
        }
        return symbols;
    }

    /** The button of the grid that shows the symbol, or, when right is false, one that does not. */
    static Button find(Activity activity, int[] grid, String symbol, boolean right) {
        for (int id : grid) {
            // A button matches when whether its text equals the symbol agrees with right: true
            // takes the first button showing the symbol, false takes the first one that does not.
            // With no match the test fails below.
            if (text(activity, id).equals(symbol) == right) {
                return activity.findViewById(id);
            }
        }
        throw new AssertionError("no button for " + symbol);
    }

    static void assertLocked(Activity activity, int[] grid, boolean locked) {
        for (int id : grid) {
            assertEquals(!locked, activity.findViewById(id).isEnabled());
        }
    }

    /**
     * Refresh finishes the game and starts it again with its own intent, at a score of 0 again;
     * back finishes the new one.
     */
    static void assertRefreshAndBack(Activity game, String extra, int scoreId) {
        Intent again = tap(game, R.id.imgRefresh);
        assertTrue(game.isFinishing());
        // The new intent names the same activity and carries the same extra, so the mode is kept.
        assertEquals(game.getComponentName(), again.getComponent());
        assertEquals(game.getIntent().getStringExtra(extra), again.getStringExtra(extra));
        Activity fresh = Robolectric.buildActivity(game.getClass(), again).setup().get();
        assertEquals("0", text(fresh, scoreId));
        assertBackFinishes(fresh, false);
    }

    /** Back finishes the screen; only the launcher's back removes the task, leaving the app. */
    static void assertBackFinishes(Activity activity, boolean leavesApp) {
        activity.findViewById(R.id.imgReturn).performClick();
        assertTrue(activity.isFinishing());
        // The cast holds only while TaskShadow is the shadow Robolectric uses for Activity.
        assertEquals(leavesApp, ((TaskShadow) Shadow.extract(activity)).taskRemoved);
    }

    /** Notes whether a screen removed its whole task; robolectric.properties sets it. */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        /**
         * Stays false unless finishAndRemoveTask runs, so a plain finish leaves it false.
         */
        boolean taskRemoved;

        @Implementation
        @Override
        protected void finishAndRemoveTask() {
            taskRemoved = true;
            super.finishAndRemoveTask();
        }
    }

    static int adsShown() {
        // Counts log lines tagged InterstitialAd, which this project's InterstitialAd writes once
        // per show(), so the count runs on across all the games of one test.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }
}
