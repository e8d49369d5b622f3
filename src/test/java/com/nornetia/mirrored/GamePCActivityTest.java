/*
 * Plays against the computer through Robolectric. Each test opens GamePCActivity from a difficulty
 * button of PCDifficultActivity and waits for the first tick, whose delay depends on the
 * difficulty. Every tick shows a new symbol and unlocks the single grid, and a press locks it
 * again until the next tick. A right press scores for the player, while a wrong press, or a tick
 * that passes with no press, scores for the computer.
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

/** The game against the computer, opened as PCDifficultActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class GamePCActivityTest {
    private static final int[] GRID = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    @Before
    public void keepFramesOffTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the game as PCDifficultActivity's button does, and waits for the first symbol. */
    private static GamePCActivity open(int difficultyButton, long firstTick) {
        GamePCActivity game = Screen.play(PCDifficultActivity.class, difficultyButton, GamePCActivity.class);
        assertLocked(game, GRID, true);
        // Before the first tick no symbol is shown.
        assertEquals("", symbol(game));
        await(firstTick, firstTick, () -> unlocked(game, GRID));
        // The shown symbol must be one the grid holds, so find can press it.
        assertTrue(symbols(game, GRID).contains(symbol(game)));
        return game;
    }

    private static String symbol(GamePCActivity game) {
        return text(game, R.id.txtNumberPC);
    }

    /** A press on the symbol, or beside it: the grid locks until the next tick. */
    private static void press(GamePCActivity game, boolean right) {
        find(game, GRID, symbol(game), right).performClick();
        assertLocked(game, GRID, true);
    }

    private static void assertOver(GamePCActivity game, String result) {
        pass(10000);
        assertLocked(game, GRID, true);
        assertEquals(result, symbol(game));
    }

    @Test
    public void normalGameIsWonByThePlayer() {
        // Normal ticks every 1350 ms, the first tick included.
        GamePCActivity game = open(R.id.btnNormal, 1350);
        assertEquals("Normal", text(game, R.id.txtModePC));
        assertEquals(9, symbols(game, GRID).size());
        // Each right press scores at once and the grid unlocks 1350 ms later, giving points 1 to
        // 9.
        for (int point = 1; point < 10; point++) {
            press(game, true);
            assertEquals(String.valueOf(point), text(game, R.id.txtPoint));
            await(1350, 1350, () -> unlocked(game, GRID));
        }
        // The tenth right press wins with the computer still at 0, and it logs one ad.
        press(game, true);
        assertEquals("Player 1 Wins", symbol(game));
        assertEquals("10", text(game, R.id.txtPoint));
        assertEquals("0", text(game, R.id.txtPointPC));
        assertEquals(1, adsShown());
        assertOver(game, "Player 1 Wins");
    }

    @Test
    public void wrongPressesAndMissesGiveTheComputerItsWin() {
        GamePCActivity game = open(R.id.btnHard, 1050);
        for (int point = 1; point <= 5; point++) {
            press(game, false);
            assertEquals(String.valueOf(point), text(game, R.id.txtPointPC));
            await(1050, 1050, () -> unlocked(game, GRID));
        }
        // With no press, each 1050 ms tick adds a missed point for the computer, from 6 up to 10.
        for (int point = 6; point <= 10; point++) {
            String score = String.valueOf(point);
            await(1050, 1050, () -> text(game, R.id.txtPointPC).equals(score));
        }
        assertEquals("0", text(game, R.id.txtPoint));
        // A computer win logs no ad.
        assertEquals(0, adsShown());
        assertOver(game, "Computer Wins");
    }

    @Test
    public void randomWaitsThreeSecondsTwiceThenElevenToSixteenHundredMs() {
        // Random waits 3000 ms for the first tick and for the second, then 1100 to 1600 ms for
        // each of the next five.
        GamePCActivity game = open(R.id.btnRandom, 3000);
        press(game, true);
        await(3000, 3000, () -> unlocked(game, GRID));
        for (int tick = 0; tick < 5; tick++) {
            press(game, true);
            await(1100, 1600, () -> unlocked(game, GRID));
        }
        // One right press before the second tick and five after it make 6.
        assertEquals("6", text(game, R.id.txtPoint));
    }

    @Test
    public void refreshStartsTheSameGameAgainAndBackLeaves() {
        GamePCActivity game = open(R.id.btnNormal, 1350);
        press(game, true);
        Screen.assertRefreshAndBack(game, "Difficult", R.id.txtPoint);
    }
}
