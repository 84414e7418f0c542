/*
 * Drives the 5x5, 6x6 and 7x7 level boards through AppHost the way a player would, by tapping
 * cells and the result, restart and home dialogs by their id names and reading back what each cell
 * and frame shows. The helpers map a level to its board class and width, map a cell index to the
 * layout's id names, list playable cells from per-level masks, and script wins, losses and ties by
 * tapping two cell sets in turn. The tests share state through PreferenceManager (won level,
 * current level, vibration), the boards' static Numberofvisible lists and the statics reset before
 * each test. The last test skips the screens and calls the three game classes directly.
 */
package board.tictactoe.glow.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.widget.TextView;

import board.tictactoe.glow.lite.Five_Cross_Five.Activity_Game_Five;
import board.tictactoe.glow.lite.Five_Cross_Five.TicTacToeGame_Five;
import board.tictactoe.glow.lite.Seven_Cross_Seven.Activity_Game_Seven;
import board.tictactoe.glow.lite.Seven_Cross_Seven.TicTacToeGame_Seven;
import board.tictactoe.glow.lite.Six_Cross_Six.Activity_Game_Six;
import board.tictactoe.glow.lite.Six_Cross_Six.TicTacToeGame_Six;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.screenviews.Screen_Level;
import board.tictactoe.glow.lite.utils.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 5x5, 6x6 and 7x7 level boards, opened from Screen_Level as the app opens them. Levels 20,
 * 33 and 35 stand for the three boards (10 for a tie on 5x5, whose mask allows one).
 */
@RunWith(RobolectricTestRunner.class)
public class BigBoardsTest {
    /** Cell and frame ids of the 6x6 layout, row-major; the 5x5 layout uses its top-left 5x5. */
    private static final String[] CELLS = ("top_left1 top_center1 top_right1 top_right2 top_right22 top_right222 "
            + "mid_left1 mid_center1 mid_right1 mid_right1t2 mid_right1t3 mid_right1t33 "
            + "bottom_left1 bottom_center1 bottom_right1 bottom_right2 bottom_right3 bottom_right33 "
            + "bottom_to_left1 bottom_to_center1 bottom_to_right1 bottom_to_right2 bottom_to_right3 bottom_to_right33 "
            + "bottom_to_left1_ bottom_to_center1_ bottom_to_right1_ bottom_to_right2_ bottom_to_right3_ bottom_to_right3_to "
            + "bottom_to_left1_to bottom_to_center1_to bottom_to_right1_to bottom_to_right2_to bottom_to_right3_too bottom_to_right3_to_").split(" ");
    /**
     * Frame ids in the same row-major 6x6 order as CELLS, so one index computation in cell() and
     * frame() picks a cell and its frame; the 7x7 layout uses frame_N instead.
     */
    private static final String[] FRAMES = ("top_left top_center top_right top_rightt top_righttt top_rightttt "
            + "mid_left mid_center mid_right mid_rightt mid_righttt mid_rightttt "
            + "bottom_left bottom_center bottom_right bottom_rightt bottom_righttt bottom_rightttt "
            + "bottom_to_left bottom_to_center bottom_to_right bottom_to_rightt bottom_to_righttt bottom_to_rightttt "
            + "bottom_to_left_to bottom_to_center_to bottom_to_right_to bottom_to_rightt_to bottom_to_righttt_to bottom_to_righttt_to_ "
            + "bottom_to_left_to_ bottom_to_center_to_ bottom_to_right_to_ bottom_to_rightt_to_ bottom_to_righttt_to__ bottom_to_righttt_to_to").split(" ");
    /**
     * Background color that lineLights counts as lit; a frame matches only when its background is
     * a ColorDrawable with exactly this color.
     */
    private static final int HIGHLIGHT = 0xFF6EA5E4;
    /**
     * board() and size() split levels at 20 and 33, so 20, 33 and 35 each land on a different
     * board.
     */
    private static final int[] LEVELS = {20, 33, 35};

    @Before
    public void setUp() {
        // Static fields outlive a single test, so the players flags and ad objects left by the
        // previous test are cleared here.
        AppHost.resetStatics();
        // Puts the won level above every level used here so the grid opens any of them;
        // onlyAWinOnTheNewestLevelUnlocksOneMoreLevel lowers it per level.
        PreferenceManager.SetLevelWin(140);
    }

    @After
    public void tearDown() {
        // Each board's static list of visible cells would otherwise carry over into the next test,
        // including the lists filled by hand in the computer-move test.
        Activity_Game_Five.Numberofvisible.clear();
        Activity_Game_Six.Numberofvisible.clear();
        Activity_Game_Seven.Numberofvisible.clear();
    }

    @Test
    public void againstTheComputerAStarIsAnsweredByAHeartAndMaskedCellsAreGreenAndDead() {
        for (int level : LEVELS) {
            AppHost host = open(level, true);
            List<Integer> playable = playable(level);
            for (int i = 0; i < size(level) * size(level); i++) {
                Drawable frame = host.view(frame(level, i)).getBackground();
                // A masked cell is marked by a green ColorDrawable frame; any other background
                // counts as not green.
                boolean green = frame instanceof ColorDrawable && ((ColorDrawable) frame).getColor() == host.app.getColor(R.color.green);
                assertEquals(level + ": frame " + i, !playable.contains(i), green);
            }
            // The first unmasked cell; on level 20 that is cell 0. The 600 ms run gives the
            // computer time to answer.
            int star = playable.get(0);
            host.tap(cell(level, star)).run(600);
            assertEquals(R.drawable.star_04, picture(host, level, star));
            // Exactly one heart means the computer answered once, on a playable cell other than
            // the star's.
            List<Integer> hearts = showing(host, level, R.drawable.heart_04);
            assertEquals(level + ": one heart", 1, hearts.size());
            assertTrue(playable.contains(hearts.get(0)));
            assertNotEquals(star, (int) hearts.get(0));

            // Snapshot of every cell's drawable; tapping each masked cell afterwards must leave
            // all of them unchanged.
            int[] before = pictures(host, level);
            for (int i = 0; i < size(level) * size(level); i++) {
                if (!playable.contains(i)) host.tap(cell(level, i));
            }
            assertArrayEquals(before, pictures(host.run(600), level));
        }
    }

    @Test
    public void twoPlayersAlternateStarAndHeartWithAShortVibrationPerMove() {
        for (int level : LEVELS) {
            PreferenceManager.PutVibration(true);
            AppHost host = open(level, false);
            List<Integer> playable = playable(level);
            // Moves 0, 1 and 2 alternate star, heart, star on the first three playable cells, each
            // with a 100 ms vibration.
            for (int k = 0; k < 3; k++) {
                assertTrue(level + ": move " + k + " vibrates", tapVibrates(host, level, playable.get(k)));
                assertEquals(k % 2 == 0 ? R.drawable.star_04 : R.drawable.heart_04, picture(host, level, playable.get(k)));
            }
            // A taken cell takes no second tap, and the turn stays with the heart.
            assertFalse(level + ": taken cell", tapVibrates(host, level, playable.get(2)));
            assertEquals(R.drawable.star_04, picture(host, level, playable.get(2)));
            // Turning vibration off mid-game still lets the heart's move land on the fourth
            // playable cell, just with no vibration.
            PreferenceManager.PutVibration(false);
            assertFalse(level + ": vibration off", tapVibrates(host, level, playable.get(3)));
            assertEquals(R.drawable.heart_04, picture(host, level, playable.get(3)));
        }
    }

    @Test
    public void aCompletedLineLightsExactlyItsCellsAndOpensTheResultDialog() {
        // Stars fill column 4 of the 5x5 board, rows 1 to 4, which is a full 4-cell line there.
        // The hearts get one move fewer, so the star's fourth tap ends the round.
        lineLights(20, new int[]{9, 14, 19, 24}, new int[]{0, 5, 6});      // code 20
        // The anti-diagonal from the top-right corner: 4, 8, 12, 16 on a board 5 wide.
        lineLights(20, new int[]{4, 8, 12, 16}, new int[]{0, 5, 6});       // code 26
        lineLights(33, new int[]{12, 13, 14, 15, 16}, new int[]{6, 7, 8, 9});
        // 20, 26, 32, 38, 44 step by 6 on a board 7 wide, a diagonal from row 2, column 6 down to
        // row 6, column 2.
        lineLights(35, new int[]{20, 26, 32, 38, 44}, new int[]{0, 1, 2, 3}); // code 60
    }

    @Test
    public void resultDialogNextStoresTheNextLevelAndOpensItsBoard() {
        // Pairs of a level and the one after it: 21 opens the 6x6 board, 34 the 7x7 board, and 36
        // stays on 7x7.
        int[][] steps = {{20, 21}, {33, 34}, {35, 36}};
        for (int[] step : steps) {
            AppHost host = open(step[0], false);
            assertEquals("Congratulation", play(host, step[0], true));
            host.tap("iv_btnnext");
            assertEquals(board(step[1]), host.front().getClass());
            assertEquals(step[1], PreferenceManager.GETLEVEL());
            assertEquals("Level : " + step[1], host.text("lvl_no"));
        }
    }

    @Test
    public void resultDialogRetryOpensTheSameLevelsBoardAgainFromEitherPanel() {
        for (int level : LEVELS) {
            AppHost host = open(level, false);
            Activity first = host.front();
            assertEquals("Congratulation", play(host, level, true));
            host.tap("iv_btnrestart");
            Activity second = host.front();
            assertRetried(first, second, level);
            // On the retried board the heart completes the line this time, so the lose panel
            // appears.
            assertEquals("Try Again", play(host, level, false));
            host.tap("iv_btnrestarts");
            assertRetried(second, host.front(), level);
        }
    }

    @Test
    public void resultDialogHomeOpensHomeFromEitherPanel() {
        for (int level : LEVELS) {
            for (boolean won : new boolean[]{true, false}) {
                AppHost host = open(level, false);
                play(host, level, won);
                host.tap(won ? "iv_btnhome" : "iv_btnhomes");
                assertEquals(Screen_Home.class, host.front().getClass());
            }
        }
    }

    @Test
    public void onlyAWinOnTheNewestLevelUnlocksOneMoreLevel() {
        for (int level : LEVELS) {
            // Makes this level the newest one. A loss must keep the won level, the first win
            // raises it to this level, and a second win on the same level must not raise it again.
            PreferenceManager.SetLevelWin(level - 1);
            AppHost host = open(level, false);
            play(host, level, false);
            assertEquals(level - 1, PreferenceManager.GetLevelWin());
            host.tap("iv_btnrestarts");
            play(host, level, true);
            assertEquals(level, PreferenceManager.GetLevelWin());
            host.tap("iv_btnrestart");
            play(host, level, true);
            assertEquals(level, PreferenceManager.GetLevelWin());
        }
    }

    @Test
    public void tieDialogRestartClosesItBeforeTheBoardClearsAndHomeLeavesAsEachBoardDoes() {
        // Level 10 stands in for the 5x5 board because its mask leaves room for a tie.
        for (int level : new int[]{10, 33, 35}) {
            AppHost host = open(level, false);
            playTie(host, level);
            assertEquals("Game Tie !", host.text("txt_playagain"));
            host.tap("iv_btnrestart");
            // Checked right after the tap's 100 ms run: the dialog is already gone. The board is
            // only checked for emptiness after the further 3000 ms.
            assertNull(host.dialog());
            host.run(3000);
            for (int i : playable(level)) assertEquals(R.drawable.borderone, picture(host, level, i));

            playTie(host, level);
            host.tap("iv_btnhome");
            if (level >= 21) host.tap("txt_yes"); // the 6x6 and 7x7 boards ask first
            assertEquals(Screen_Home.class, host.front().getClass());
        }
    }

    @Test
    public void restartAsksFirstAndYesClearsTheBoard() {
        for (int level : LEVELS) {
            AppHost host = open(level, false);
            int cell = playable(level).get(0);
            host.tap(cell(level, cell)).run(500);
            // No closes the confirm dialog and keeps the star that was placed.
            host.tap("btn_restarts").tap("txt_no");
            assertNull(host.dialog());
            assertEquals(R.drawable.star_04, picture(host, level, cell));
            host.tap("btn_restarts").tap("txt_yes");
            assertNull(host.dialog());
            assertEquals(R.drawable.borderone, picture(host, level, cell));
            host.tap(cell(level, cell)).run(500);
            // After Yes the cleared board takes a new mark on the same cell.
            assertNotEquals(R.drawable.borderone, picture(host, level, cell));
        }
    }

    @Test
    public void homeButtonAndBackLeaveAsEachBoardDoes() {
        for (int level : LEVELS) {
            AppHost host = open(level, false);
            Activity board = host.front();
            host.tap("btnhome");
            if (level <= 20) {
                // The 5x5 board asks first; No stays on it.
                host.tap("txt_no");
                assertNull(host.dialog());
                assertSame(board, host.front());
                host.tap("btnhome").tap("txt_yes");
            }
            assertEquals(Screen_Home.class, host.front().getClass());

            host = open(level, false);
            board = host.front();
            // Back is raised on the activity directly; every board asks first on Back, unlike the
            // home button.
            board.onBackPressed();
            host.tap("txt_no");
            assertNull(host.dialog());
            assertSame(board, host.front());
            board.onBackPressed();
            host.tap("txt_yes");
            assertEquals(Screen_Home.class, host.front().getClass());
        }
    }

    @Test
    public void theComputerTakesItsWinningCellBeforeBlockingTheStars() {
        Context app = RuntimeEnvironment.getApplication();
        for (int width : new int[]{5, 6, 7}) {
            // Hearts on the top row one short of a line, stars one short of a line on the next row.
            List<Integer> visible = width == 5 ? Activity_Game_Five.Numberofvisible
                    : width == 6 ? Activity_Game_Six.Numberofvisible : Activity_Game_Seven.Numberofvisible;
            visible.clear();
            for (int i = 0; i < width * width; i++) visible.add(i);
            // A line is 4 long on 5x5 and 5 long on the larger boards.
            int length = width == 5 ? 4 : 5;
            char[] marks = new char[width * width];
            // On 5x5, hearts take 0, 1, 2 and stars take 5, 6, 7; the hearts win at 3, while
            // blocking the stars would take 8.
            for (int k = 0; k < length - 1; k++) {
                marks[k] = '0';
                marks[width + k] = 'X';
            }
            int move;
            if (width == 5) {
                TicTacToeGame_Five game = new TicTacToeGame_Five(app);
                // A char left at 0 means an empty cell and is not passed to setMove.
                for (int i = 0; i < marks.length; i++) if (marks[i] != 0) game.setMove(marks[i], i);
                move = game.getComputerMove();
                assertEquals(3, game.checkForWinner());
            } else if (width == 6) {
                TicTacToeGame_Six game = new TicTacToeGame_Six(app);
                for (int i = 0; i < marks.length; i++) if (marks[i] != 0) game.setMove(marks[i], i);
                move = game.getComputerMove();
                assertEquals(3, game.checkForWinner());
            } else {
                TicTacToeGame_Seven game = new TicTacToeGame_Seven(app);
                for (int i = 0; i < marks.length; i++) if (marks[i] != 0) game.setMove(marks[i], i);
                move = game.getComputerMove();
                assertEquals(3, game.checkForWinner());
            }
            // Expects the hearts' winning cell, length - 1 (3 on 5x5, 4 on 6x6 and 7x7), not the
            // stars' blocking cell at width + length - 1.
            assertEquals(width + "x" + width, length - 1, move);
        }
    }

    // ---------------------------------------------------------------------------------------

    /** Opens the level from the level grid with one or two players. */
    private static AppHost open(int level, boolean computer) {
        // Starts at the level screen rather than the launcher. Grid positions count from 0, so
        // level 20 is item 19.
        AppHost host = new AppHost(false).start(Screen_Level.class);
        host.tap("levelgrid:" + (level - 1)).tap(computer ? "btn_oneplayer" : "btn_twoplayer");
        assertEquals(board(level), host.front().getClass());
        return host;
    }

    private static Class<?> board(int level) {
        // Levels 1 to 20 use the 5x5 board, 21 to 33 the 6x6 board and the rest 7x7.
        return level <= 20 ? Activity_Game_Five.class : level <= 33 ? Activity_Game_Six.class : Activity_Game_Seven.class;
    }

    private static int size(int level) {
        return level <= 20 ? 5 : level <= 33 ? 6 : 7;
    }

    private static String cell(int level, int i) {
        // The 5x5 and 6x6 ids come from CELLS by row * 6 + column: on 5x5, cell 7 is row 1, column
        // 2, giving index 8, mid_right1. The 7x7 layout names its cells cell_N.
        return size(level) == 7 ? "cell_" + i : CELLS[i / size(level) * 6 + i % size(level)];
    }

    private static String frame(int level, int i) {
        return size(level) == 7 ? "frame_" + i : FRAMES[i / size(level) * 6 + i % size(level)];
    }

    /** The playable cells of the levels used here, from their masks. */
    private static List<Integer> playable(int level) {
        // Masks are known only for the levels used here; any other level, such as 35, gets no
        // masked cells and all its cells count as playable.
        List<Integer> masked = level == 10 ? Arrays.asList(0, 2, 22, 24)
                : level == 20 ? Arrays.asList(1, 2, 3, 17, 21, 22, 23)
                : level == 33 ? Arrays.asList(0, 1, 5, 11, 24, 30, 34, 35) : Arrays.<Integer>asList();
        List<Integer> playable = new ArrayList<>();
        for (int i = 0; i < size(level) * size(level); i++) if (!masked.contains(i)) playable.add(i);
        return playable;
    }

    /** A line on the board of the level (row 2 on 5x5 and 6x6, row 0 on 7x7). */
    private static int[] line(int level) {
        return level == 20 ? new int[]{10, 11, 12, 13} : level == 33 ? new int[]{12, 13, 14, 15, 16} : new int[]{0, 1, 2, 3, 4};
    }

    /** As many playable cells as the line holds, making no line. */
    private static int[] other(int level) {
        // Level 20's 5, 6, 7 and 15 are three on row 1 plus one on row 3, which makes no 4-cell
        // line.
        return level == 20 ? new int[]{5, 6, 7, 15} : level == 33 ? new int[]{6, 7, 8, 9, 18} : new int[]{7, 8, 9, 10, 14};
    }

    /** Taps the star's and the heart's cells in turn, then waits for the marks to be drawn. */
    private static void tapInTurn(AppHost host, int level, int[] stars, int[] hearts) {
        // Stars move first; hearts may hold one cell fewer, and any heart past the stars' count is
        // never tapped.
        for (int k = 0; k < stars.length; k++) {
            host.tap(cell(level, stars[k]));
            if (k < hearts.length) host.tap(cell(level, hearts[k]));
        }
        host.run(400);
    }

    /** Two players: the star (or the heart) completes the line; returns the result dialog's title. */
    private static String play(AppHost host, int level, boolean starWins) {
        int[] line = line(level), other = other(level);
        // For a star win the hearts get one cell fewer, so the star's last tap completes the line.
        // For a loss the stars play all of other and the heart's last tap completes the line: on
        // level 33 the heart's fifth move fills 12 to 16.
        if (starWins) tapInTurn(host, level, line, Arrays.copyOf(other, other.length - 1));
        else tapInTurn(host, level, other, line);
        // Gives the result dialog time to show before its title is read.
        host.run(2500);
        return host.text("txt_playagain");
    }

    private static void lineLights(int level, int[] stars, int[] hearts) {
        AppHost host = open(level, false);
        tapInTurn(host, level, stars, hearts);
        List<Integer> lit = new ArrayList<>();
        for (int i = 0; i < size(level) * size(level); i++) {
            Drawable frame = host.view(frame(level, i)).getBackground();
            if (frame instanceof ColorDrawable && ((ColorDrawable) frame).getColor() == HIGHLIGHT) lit.add(i);
        }
        assertEquals(level + ": lit", Arrays.toString(stars), lit.toString());
        // The round is over: a free cell takes no tap.
        int free = playable(level).stream().filter(i -> !contains(stars, i) && !contains(hearts, i)).findFirst().get();
        host.tap(cell(level, free)).run(500);
        assertEquals(R.drawable.borderone, picture(host, level, free));
        host.run(2500);
        assertEquals("Congratulation", host.text("txt_playagain"));
    }

    /** Fills every playable cell with no line: stars where "XXOO" falls on (column + 2 * row). */
    private static void playTie(AppHost host, int level) {
        List<Integer> stars = new ArrayList<>(), hearts = new ArrayList<>();
        for (int i : playable(level)) {
            ("XXOO".charAt((i % size(level) + 2 * (i / size(level))) % 4) == 'X' ? stars : hearts).add(i);
        }
        tapInTurn(host, level, stars.stream().mapToInt(Integer::intValue).toArray(), hearts.stream().mapToInt(Integer::intValue).toArray());
        host.run(1000);
    }

    private static void assertRetried(Activity before, Activity after, int level) {
        // A retry must create a new activity, not reuse the one that showed the dialog.
        assertNotSame(before, after);
        assertEquals(board(level), after.getClass());
        assertEquals(level, PreferenceManager.GETLEVEL());
        assertEquals("Level : " + level, ((TextView) after.findViewById(R.id.lvl_no)).getText().toString());
    }

    /** Taps the cell; true when the tap set the vibrator going for 100 ms. */
    private static boolean tapVibrates(AppHost host, int level, int i) {
        // The vibrator shadow records the last vibration. The cell is clicked directly and the
        // vibrator is read before running the looper, since running it first could let the 100 ms
        // vibration end.
        ShadowVibrator vibrator = shadowOf((Vibrator) host.app.getSystemService(Context.VIBRATOR_SERVICE));
        host.view(cell(level, i)).performClick();
        boolean vibrating = vibrator.isVibrating() && vibrator.getMilliseconds() == 100;
        host.run(500);
        return vibrating;
    }

    private static boolean contains(int[] cells, int cell) {
        return Arrays.stream(cells).anyMatch(c -> c == cell);
    }

    /** The drawable resource a cell shows, or 0. */
    private static int picture(AppHost host, int level, int i) {
        Drawable drawable = host.view(cell(level, i)).getBackground();
        // Reads back the resource id the cell's bitmap was created from. A background that is not
        // a BitmapDrawable gives 0, so it compares unequal to every mark.
        return drawable instanceof BitmapDrawable ? shadowOf((BitmapDrawable) drawable).getCreatedFromResId() : 0;
    }

    private static int[] pictures(AppHost host, int level) {
        int[] pictures = new int[size(level) * size(level)];
        for (int i = 0; i < pictures.length; i++) pictures[i] = picture(host, level, i);
        return pictures;
    }

    /**
     * Indexes of the cells whose drawable resource equals the one given, in board order.
     */
    private static List<Integer> showing(AppHost host, int level, int drawable) {
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < size(level) * size(level); i++) if (picture(host, level, i) == drawable) cells.add(i);
        return cells;
    }
}
