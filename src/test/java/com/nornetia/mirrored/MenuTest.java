/*
 * Checks the menus' navigation without starting any game: each test builds one menu activity, taps
 * its buttons and reads the intent each tap starts, then presses its back image. The launch intent
 * resolves to ModeActivity, which leads to the computer and two-player menus. The difficulty and
 * points buttons pass their word under the extras "Difficult" and "Key", which the game tests rely
 * on.
 */
package com.nornetia.mirrored;

import static org.junit.Assert.assertEquals;
import static com.nornetia.mirrored.Screen.assertBackFinishes;
import static com.nornetia.mirrored.Screen.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launcherOpensComputerAndPlayerMenus() {
        Context app = RuntimeEnvironment.getApplication();
        // Built from the manifest's launcher entry, as a device would start the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity mode = Robolectric.buildActivity(ModeActivity.class, launch).setup().get();

        assertEquals(ModeActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(PCDifficultActivity.class.getName(), tap(mode, R.id.btnPC).getComponent().getClassName());
        assertEquals(PlayActivity.class.getName(), tap(mode, R.id.btnPlayers).getComponent().getClassName());
        // Only this first menu's back removes the task; the other menus only finish.
        assertBackFinishes(mode, true);
    }

    @Test
    public void difficultiesStartComputerGameWithTheirWord() {
        Activity menu = Robolectric.buildActivity(PCDifficultActivity.class).setup().get();
        int[] buttons = {R.id.btnNormal, R.id.btnHard, R.id.btnRandom};
        String[] words = {"Normal", "Hard", "Random"};
        for (int i = 0; i < buttons.length; i++) {
            // Each tap takes its intent off the started-activities queue, so the next tap reads
            // its own.
            Intent game = tap(menu, buttons[i]);
            assertEquals(GamePCActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(words[i], game.getStringExtra("Difficult"));
        }
        assertBackFinishes(menu, false);
    }

    @Test
    public void pointsStartTwoPlayerGameWithTheirKey() {
        Activity menu = Robolectric.buildActivity(PlayActivity.class).setup().get();
        Intent five = tap(menu, R.id.btnFive);
        Intent ten = tap(menu, R.id.btnTen);
        assertEquals(GameActivity.class.getName(), five.getComponent().getClassName());
        assertEquals(GameActivity.class.getName(), ten.getComponent().getClassName());
        assertEquals("Five points", five.getStringExtra("Key"));
        assertEquals("Ten points", ten.getStringExtra("Key"));
        assertBackFinishes(menu, false);
    }
}
