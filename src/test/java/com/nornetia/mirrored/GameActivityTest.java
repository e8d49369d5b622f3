/*
 * Plays the two-player game through Robolectric as its players would. Each test opens GameActivity
 * from PlayActivity's points button, then taps the two grids with open, tap and win, which check
 * that both grids lock on a tap and unlock exactly when the next target comes. Scores follow from
 * the taps alone: a right tap scores for the tapping side and a wrong one scores for the other
 * side. A finished game shows a win text, keeps the board locked and logs one more ad.
 */
package com.nornetia.mirrored;

import static com.nornetia.mirrored.Screen.adsShown;
import static com.nornetia.mirrored.Screen.assertLocked;
import static com.nornetia.mirrored.Screen.await;
import static com.nornetia.mirrored.Screen.find;
import static com.nornetia.mirrored.Screen.pass;
import static com.nornetia.mirrored.Screen.symbols;
import static com.nornetia.mirrored.Screen.text;
import static com.nornetia.mirrored.Screen.unlocked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Set;

/** The two-player game, opened as PlayActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Button ids in grid order; find takes the first match in this order.
     */
    private static final int[] PLAYER1 = {R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14,
            R.id.btn15, R.id.btn16, R.id.btn17, R.id.btn18, R.id.btn19};
    private static final int[] PLAYER2 = {R.id.btn21, R.id.btn22, R.id.btn23, R.id.btn24,
            R.id.btn25, R.id.btn26, R.id.btn27, R.id.btn28, R.id.btn29};

    @Before
    public void keepFramesOffTheClock() {
        // Keeps pending frames off the clock so pass(ms) moves it by exactly ms, which the exact
        // bounds given to await rely on.
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the game as PlayActivity's button does; the first target comes after 3000 ms. */
    private static GameActivity open(int pointsButton) {
        GameActivity game = Screen.play(PlayActivity.class, pointsButton, GameActivity.class);
        assertAllLocked(game, true);
        // Player 1's first button must unlock at 3000 ms and not a millisecond earlier; unlocked
        // reads that one button for the whole board.
        await(3000, 3000, () -> unlocked(game, PLAYER1));
        return game;
    }

    /** A tap on the target, or beside it: the grids lock, and the next target comes 2000 ms later. */
    private static void tap(GameActivity game, int[] grid, boolean right) {
        // With right false this taps the first button not showing the target, which scores for the
        // other side.
        find(game, grid, text(game, R.id.txtNumber), right).performClick();
        assertAllLocked(game, true);
        // The board stays locked through 1999 ms and must unlock at 2000 ms, within await's 50 ms
        // slack.
        await(2000, 2000, () -> unlocked(game, PLAYER1));
        assertAllLocked(game, false);
    }

    /** The tap that ends the game. */
    private static void win(GameActivity game, int[] grid, boolean right) {
        find(game, grid, text(game, R.id.txtNumber), right).performClick();
        // After the winning point no target comes: ten seconds on, both grids are still locked.
        pass(10000);
        assertAllLocked(game, true);
    }

    private static void assertAllLocked(GameActivity game, boolean locked) {
        assertLocked(game, PLAYER1, locked);
        assertLocked(game, PLAYER2, locked);
    }

    @Test
    public void fivePointsGameIsWonByEitherSide() {
        GameActivity game = open(R.id.btnFive);
        assertEquals("Five points", text(game, R.id.txtMode));
        // Two wrong taps by player 1 give player 2 its 2 points; four right taps and the winning
        // one give player 1 its 5.
        tap(game, PLAYER1, false);
        tap(game, PLAYER1, false);
        for (int i = 0; i < 4; i++) {
            tap(game, PLAYER1, true);
        }
        win(game, PLAYER1, true);
        assertEquals("Player 1 Wins", text(game, R.id.txtNumber));
        assertEquals("5", text(game, R.id.txtPoint1));
        assertEquals("2", text(game, R.id.txtPoint2));
        assertEquals(1, adsShown());

        // The new game starts from 0 on both sides, but the logged ads carry on through the test,
        // so the count reaches 2.
        game = open(R.id.btnFive);
        tap(game, PLAYER2, false);
        for (int i = 0; i < 4; i++) {
            tap(game, PLAYER2, true);
        }
        win(game, PLAYER2, true);
        assertEquals("Player 2 Wins", text(game, R.id.txtNumber));
        assertEquals("1", text(game, R.id.txtPoint1));
        assertEquals("5", text(game, R.id.txtPoint2));
        assertEquals(2, adsShown());
    }

    @Test
    public void tenPointsGameGoesOnPastFive() {
        GameActivity game = open(R.id.btnTen);
        // In ten-points mode a side at 5 or more plays on; nine right taps leave player 2 at 9
        // with no ad yet.
        for (int i = 0; i < 9; i++) {
            tap(game, PLAYER2, true);
        }
        assertEquals("9", text(game, R.id.txtPoint2));
        assertEquals(0, adsShown());
        // A wrong tap by player 1 gives player 2 its tenth point, and that ends the game.
        win(game, PLAYER1, false);
        assertEquals("Player 2 Wins", text(game, R.id.txtNumber));
        assertEquals("10", text(game, R.id.txtPoint2));
    }

    @Test
    public void bothGridsHoldTheSameNineSymbolsAndTheTargetIsOneOfThem() {
        GameActivity game = open(R.id.btnFive);
        Set<String> symbols = symbols(game, PLAYER1);
        assertEquals(9, symbols.size());
        assertEquals(symbols, symbols(game, PLAYER2));
        for (int i = 0; i < 4; i++) {
            // Each wrong tap brings a new target, so four targets in a row are checked.
            assertTrue(symbols.contains(text(game, R.id.txtNumber)));
            tap(game, PLAYER2, false);
        }
    }

    @Test
    public void refreshStartsTheSameGameAgainAndBackLeaves() {
        GameActivity game = open(R.id.btnFive);
        tap(game, PLAYER1, true);
        // Player 1 is at 1 here, so a 0 in the refreshed game shows that it starts afresh.
        Screen.assertRefreshAndBack(game, "Key", R.id.txtPoint1);
    }
}
