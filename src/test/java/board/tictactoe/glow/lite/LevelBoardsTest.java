/*
 * Checks the level boards reached from the level grid: the 3x3 board of level 1, the 4x4 boards of
 * levels 2 to 9, and some larger ones. Cells are found by walking the window's view tree for image
 * views showing a cell picture. A cell's state is read from its parent frame: boxboader means
 * playable, green means masked, and LIT means the cell is on a completed line. Helpers open a
 * level through Home, tap cells with a 400 ms wait and build two-player orders that stars or
 * hearts win. One test drives TicTacToeGame_Four directly after filling
 * Activity_Game_Four.Numberofvisible.
 */
package board.tictactoe.glow.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import board.tictactoe.glow.lite.Five_Cross_Five.Activity_Game_Five;
import board.tictactoe.glow.lite.Four_Cross_four.Activity_Game_Four;
import board.tictactoe.glow.lite.Four_Cross_four.TicTacToeGame_Four;
import board.tictactoe.glow.lite.Three_Cross_Three.Activity_Game_Three;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The 3x3 board (level 1) and the 4x4 boards (levels 2 to 9), opened from the level grid. */
@RunWith(RobolectricTestRunner.class)
public class LevelBoardsTest {
    private static final int STAR = R.drawable.star_04, HEART = R.drawable.heart_04, EMPTY = R.drawable.borderone;
    /**
     * Besides the final star, heart and empty pictures, the in-between star_01 to 03 and heart_01
     * to 03 are listed, so a cell still drawing its mark is found.
     */
    private static final List<Integer> CELL_PICTURES = Arrays.asList(EMPTY,
            R.drawable.star_01, R.drawable.star_02, R.drawable.star_03, STAR,
            R.drawable.heart_01, R.drawable.heart_02, R.drawable.heart_03, HEART);
    /**
     * The frame colour of a cell on a completed line.
     */
    private static final int LIT = 0xff6ea5e4;

    @Before
    public void noAds() {
        // Resetting before each test starts every test with fresh statics, whatever an earlier
        // test left.
        AppHost.resetStatics();
    }

    /** Home, Levels, the level's tile, then "btn_oneplayer" or "btn_twoplayer". */
    private static AppHost open(int level, String players) {
        // Tiles are indexed from zero, so level 5 taps "levelgrid:4".
        return new AppHost(false).start(Screen_Home.class).tap("bt_level").tap("levelgrid:" + (level - 1)).tap(players);
    }

    /** The board's cells row by row: the image views showing an empty cell, a star or a heart. */
    private static List<ImageView> cells(AppHost host) {
        List<ImageView> found = new ArrayList<>();
        // The tree is scanned again on every call, so the list and its pictures always reflect the
        // board as it is now.
        collect(host.front().getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<ImageView> found) {
        if (view instanceof ViewGroup) {
            // Depth-first through children in order, so cells keep layout order and index i means
            // the same cell on every call.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        } else if (view instanceof ImageView && view.getBackground() != null && CELL_PICTURES.contains(picture(view))) {
            found.add((ImageView) view);
        }
    }

    private static int picture(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static View frame(View cell) {
        return (View) cell.getParent();
    }

    private static int colour(View view) {
        // Frames with a drawable background give 0, so they never match LIT or green.
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    private static int count(AppHost host, int picture) {
        int n = 0;
        for (ImageView cell : cells(host)) if (picture(cell) == picture) n++;
        return n;
    }

    /** The first empty cell whose frame shows it playable, or -1. */
    private static int firstFree(AppHost host) {
        List<ImageView> cells = cells(host);
        for (int i = 0; i < cells.size(); i++) {
            // Masked cells are also empty but have green frames, so only cells with a boxboader
            // frame count as free.
            if (picture(cells.get(i)) == EMPTY && picture(frame(cells.get(i))) == R.drawable.boxboader) return i;
        }
        return -1;
    }

    /** Taps the cells in turn, each time waiting for its star or heart to be drawn. */
    private static void play(AppHost host, int... cells) {
        for (int cell : cells) {
            // Clicks the cell view itself rather than going through host.tap.
            cells(host).get(cell).performClick();
            host.run(400);
        }
    }

    /** Two-player moves on a board of the given width: stars take the top row. */
    private static int[] starsWin(int width) {
        // For width 3 this is 0, 3, 1, 4, 2: stars take 0, 1, 2, hearts take 3 and 4, and the
        // star's third tap ends the round.
        return new int[]{0, width, 1, width + 1, 2};
    }

    /** Two-player moves on a board of the given width: hearts take the second row. */
    private static int[] heartsWin(int width) {
        // Width 4 gives stars 0, 1, 8 and hearts 4, 5, 6; width 3 gives stars 0, 1, 6 and hearts
        // 3, 4, 5, so the heart's third tap wins.
        return new int[]{0, width, 1, width + 1, 2 * width, width + 2};
    }

    @Test
    public void computerAnswersEachStarWithHeartOnFreePlayableCell() {
        // Level 1 is the open 3x3 board; level 5 has masked cells that the answer must avoid.
        for (int level : new int[]{1, 5}) {
            AppHost host = open(level, "btn_oneplayer");
            for (int taps = 1; taps <= 2; taps++) {
                int cell = firstFree(host);
                play(host, cell);
                assertEquals(STAR, picture(cells(host).get(cell)));
                // After n taps there are n stars and n hearts, so each star gets exactly one
                // answer.
                assertEquals(taps, count(host, STAR));
                assertEquals(taps, count(host, HEART));
                for (ImageView each : cells(host)) {
                    // Every heart sits in a playable frame, never in a masked one.
                    if (picture(each) == HEART) assertEquals(R.drawable.boxboader, picture(frame(each)));
                }
            }
        }
    }

    @Test
    public void roundAgainstComputerLightsCompletedLineThenOpensResultDialog() {
        for (int level : new int[]{1, 2}) {
            AppHost host = open(level, "btn_oneplayer");
            List<ImageView> lit = new ArrayList<>();
            for (int taps = 0; lit.isEmpty(); taps++) {
                assertTrue("no line after 100 taps", taps < 100);
                // No free playable cell while no line is lit means a tie; its dialog is closed and
                // the next round awaited.
                if (firstFree(host) < 0) {
                    // A tie: close its dialog and wait for the next round.
                    host.run(1000).tap("iv_btnrestart").run(2000);
                }
                play(host, firstFree(host));
                // Frames in the LIT colour mark the completed line.
                for (ImageView cell : cells(host)) if (colour(frame(cell)) == LIT) lit.add(cell);
            }
            // Exactly one line of three lights up, and all three cells carry the same mark.
            assertEquals(3, lit.size());
            int mark = picture(lit.get(0));
            for (ImageView cell : lit) assertEquals(mark, picture(cell));
            host.run(2200);
            // The message follows the winning mark: Congratulation for stars, Try Again for
            // hearts.
            assertEquals(mark == STAR ? "Congratulation" : "Try Again", host.text("txt_playagain"));
        }
    }

    @Test
    public void twoPlayersAlternateStarAndHeartWithVibrationWhenOn() {
        ShadowVibrator vibrator = shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
        for (int level : new int[]{1, 2}) {
            AppHost host = open(level, "btn_twoplayer");
            // Vibration is switched off after the board opens, and the first tap must not vibrate.
            PreferenceManager.PutVibration(false);
            cells(host).get(0).performClick();
            assertFalse(vibrator.isVibrating());
            host.run(400);
            // With vibration on, every tap vibrates for 100 ms, and the vibration has stopped
            // within the 400 ms wait.
            PreferenceManager.PutVibration(true);
            for (int cell = 1; cell <= 2; cell++) {
                cells(host).get(cell).performClick();
                assertTrue(vibrator.isVibrating());
                assertEquals(100, vibrator.getMilliseconds());
                host.run(400);
                assertFalse(vibrator.isVibrating());
            }
            // Taps on cells 0, 1, 2 alternate star, heart, star.
            assertEquals(Arrays.asList(STAR, HEART, STAR),
                    Arrays.asList(picture(cells(host).get(0)), picture(cells(host).get(1)), picture(cells(host).get(2))));
        }
    }

    @Test
    public void maskCellsAreGreenAndTakeNoTap() {
        String mask = "0101" + "1110" + "0111" + "1010"; // level 5 in Constant.MakeLevelBoard
        AppHost host = open(5, "btn_oneplayer");
        List<ImageView> cells = cells(host);
        assertEquals(16, cells.size());
        for (int i = 0; i < 16; i++) {
            // A '0' in the mask is a masked cell: green frame, not clickable, and clicking it
            // anyway draws nothing.
            if (mask.charAt(i) == '0') {
                assertEquals(host.app.getResources().getColor(R.color.green), colour(frame(cells.get(i))));
                assertFalse(cells.get(i).isClickable());
                cells.get(i).performClick();
            } else {
                assertEquals(R.drawable.boxboader, picture(frame(cells.get(i))));
            }
        }
        host.run(400);
        // After the wait all 16 cells are still empty, so no masked tap and no computer answer
        // went through.
        assertEquals(16, count(host, EMPTY));
    }

    @Test
    public void winDialogNextStoresNextLevelAndOpensItsBoard() {
        int[] levels = {1, 9};
        Class<?>[] nextBoards = {Activity_Game_Four.class, Activity_Game_Five.class};
        for (int k = 0; k < levels.length; k++) {
            int level = levels[k];
            // Progress is one below the level, so winning it raises the stored progress to that
            // level.
            PreferenceManager.SetLevelWin(level - 1);
            AppHost host = open(level, "btn_twoplayer");
            play(host, starsWin(level == 1 ? 3 : 4));
            host.run(2500);
            assertEquals("Congratulation", host.text("txt_playagain"));
            assertEquals(level, PreferenceManager.GetLevelWin());
            host.tap("iv_btnnext");
            // Next stores the following level and opens its board: level 1 leads to the 4x4 board,
            // level 9 to the 5x5 board.
            assertEquals(level + 1, PreferenceManager.GETLEVEL());
            assertEquals(nextBoards[k], host.front().getClass());
            assertEquals("Level : " + (level + 1), host.text("lvl_no"));
        }
    }

    @Test
    public void winAboveProgressUnlocksNextTileWhileReplayKeepsProgress() {
        // Winning level 1 from progress 0 raises progress to 1, which unlocks the level 2 tile so
        // that tapping it opens its dialog.
        PreferenceManager.SetLevelWin(0);
        AppHost host = open(1, "btn_twoplayer");
        play(host, starsWin(3));
        host.run(2500).tap("iv_btnhome");
        assertEquals(Screen_Home.class, host.front().getClass());
        host.tap("bt_level").tap("levelgrid:1");
        assertNotNull("tile of level 2 opens", host.dialog());
        host.dialog().dismiss();
        host.tap("levelgrid:0").tap("btn_twoplayer");
        // Winning level 1 again leaves progress at 1 rather than raising it further.
        play(host, starsWin(3));
        host.run(2500);
        assertEquals("Congratulation", host.text("txt_playagain"));
        assertEquals(1, PreferenceManager.GetLevelWin());
    }

    @Test
    public void retryReopensSameLevelAndHomeGoesHome() {
        AppHost host = open(1, "btn_twoplayer");
        // Kept to show that retry opens a new instance of the same board class.
        Activity played = host.front();
        play(host, starsWin(3));
        host.run(2500).tap("iv_btnrestart");
        assertEquals(Activity_Game_Three.class, host.front().getClass());
        assertNotSame(played, host.front());
        assertEquals(1, PreferenceManager.GETLEVEL());

        host = open(2, "btn_twoplayer");
        played = host.front();
        // Hearts win, so the Try Again dialog opens; its retry and home buttons use ids ending in
        // "s".
        play(host, heartsWin(4));
        host.run(2500);
        assertEquals("Try Again", host.text("txt_playagain"));
        host.tap("iv_btnrestarts");
        assertEquals(Activity_Game_Four.class, host.front().getClass());
        assertNotSame(played, host.front());
        assertEquals("Level : 2", host.text("lvl_no"));
        play(host, heartsWin(4));
        host.run(2500).tap("iv_btnhomes");
        assertEquals(Screen_Home.class, host.front().getClass());
    }

    @Test
    public void fullBoardWithoutLineShowsTieDialog() {
        // On level 2, stars take 0, 1, 6, 7, 8, 9 and hearts take 2, 3, 4, 5, 10, 11, so no row,
        // column or diagonal of three forms among them; the tie dialog is expected after these
        // twelve taps.
        int[][] orders = {{0, 1, 2, 4, 3, 5, 7, 6, 8}, {0, 2, 1, 3, 6, 4, 7, 5, 8, 10, 9, 11}};
        for (int level = 1; level <= 2; level++) {
            AppHost host = open(level, "btn_twoplayer");
            play(host, orders[level - 1]);
            host.run(1000);
            assertEquals("Game Tie !", host.text("txt_playagain"));
            // Restart in the tie dialog closes it; within 3000 ms the board holds no marks.
            host.tap("iv_btnrestart");
            assertNull(host.dialog());
            host.run(3000);
            assertEquals(0, count(host, STAR) + count(host, HEART));
            // Replaying the same order ties again, and Home in that dialog goes home.
            play(host, orders[level - 1]);
            host.run(1000).tap("iv_btnhome");
            assertEquals(Screen_Home.class, host.front().getClass());
        }
    }

    @Test
    public void restartAsksThenClearsBoard() {
        for (int level = 1; level <= 2; level++) {
            AppHost host = open(level, "btn_twoplayer");
            play(host, 0);
            // No keeps the first star; Yes clears cell 0, and the cell then takes a new tap.
            host.tap("btn_restarts").tap("txt_no");
            assertNull(host.dialog());
            assertEquals(STAR, picture(cells(host).get(0)));
            host.tap("btn_restarts").tap("txt_yes");
            assertEquals(EMPTY, picture(cells(host).get(0)));
            play(host, 0);
            assertNotEquals(EMPTY, picture(cells(host).get(0)));
        }
    }

    @Test
    public void homeButtonAndBackAskBeforeGoingHome() {
        for (int level = 1; level <= 2; level++) {
            AppHost host = open(level, "btn_oneplayer");
            Activity board = host.front();
            // The home button and the system Back both ask first; No keeps the same board in
            // front, and Yes opens Home.
            host.tap("btnhome").tap("txt_no");
            assertNull(host.dialog());
            assertSame(board, host.front());
            board.onBackPressed();
            host.run(100).tap("txt_yes");
            assertEquals(Screen_Home.class, host.front().getClass());
        }
    }

    @Test
    public void computerOpeningHeartIsDrawnAndTakesNoTap() {
        for (int level : new int[]{1, 2, 10}) {
            AppHost host = open(level, "btn_oneplayer");
            // After a confirmed restart on a one-player board, the computer opens with one heart.
            host.tap("btn_restarts").tap("txt_yes").run(400);
            assertEquals("level " + level, 1, count(host, HEART));
            // Tapping the computer's heart must not put a star on it.
            for (ImageView cell : cells(host)) if (picture(cell) == HEART) cell.performClick();
            host.run(400);
            assertEquals(0, count(host, STAR));
        }
    }

    @Test
    public void computerTakesItsWinningCellBeforeBlockingTheStars() {
        // Numberofvisible is static and is read by the game, so it is filled with all 16 cells
        // here and cleared afterwards to leave no state behind.
        Activity_Game_Four.Numberofvisible.clear();
        for (int i = 0; i < 16; i++) Activity_Game_Four.Numberofvisible.add(i);
        TicTacToeGame_Four game = new TicTacToeGame_Four(RuntimeEnvironment.getApplication());
        // Hearts need cell 2 for three in a row; stars need cell 10.
        game.setMove('0', 0);
        game.setMove('0', 1);
        game.setMove('X', 8);
        game.setMove('X', 9);
        // Both sides have two in a row, and the computer takes cell 2, its own winning cell,
        // rather than blocking cell 10.
        assertEquals(2, game.getComputerMove());
        assertEquals(3, game.checkForWinner1());
        Activity_Game_Four.Numberofvisible.clear();
    }

    @Test
    public void laterRoundsNeverPutHeartOnTakenCell() {
        // Each round the player taps where the computer answered last. A pool of free cells left
        // over from earlier rounds then runs dry within as many rounds as there are playable cells.
        for (int level : new int[]{2, 10, 21, 34}) {
            AppHost host = open(level, "btn_oneplayer");
            // The first tap goes to the first free cell; later taps follow the computer's newest
            // heart.
            int tap = firstFree(host);
            int playable = 0;
            // The count of playable cells bounds the rounds, since a pool of leftover free cells
            // runs out within that many rounds.
            for (ImageView cell : cells(host)) if (picture(frame(cell)) == R.drawable.boxboader) playable++;
            for (int round = 1; round <= playable + 1; round++) {
                // From round 2 on, the board is cleared with a confirmed restart before the tap.
                if (round > 1) host.tap("btn_restarts").tap("txt_yes").run(400);
                // If the target cell is already taken, for example by an opening heart, the first
                // free cell is used instead.
                if (picture(cells(host).get(tap)) != EMPTY) tap = firstFree(host);
                List<Integer> before = new ArrayList<>();
                for (ImageView cell : cells(host)) before.add(picture(cell));
                play(host, tap);
                String at = "level " + level + " round " + round;
                assertEquals(at, STAR, picture(cells(host).get(tap)));
                assertEquals(at, 1, count(host, STAR));
                // Exactly one new heart appears and no heart is lost, so the answer never lands on
                // a taken cell.
                assertEquals(at, Collections.frequency(before, HEART) + 1, count(host, HEART));
                for (int i = 0; i < before.size(); i++) {
                    // The cell whose heart is new becomes the tap for the next round.
                    if (before.get(i) != HEART && picture(cells(host).get(i)) == HEART) tap = i;
                }
            }
        }
    }
}
