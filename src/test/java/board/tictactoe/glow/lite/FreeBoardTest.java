/*
 * Drives the free 3x3 board that Home opens, through an AppHost started on Screen_Home, and reads
 * the board back from views: each cell's background drawable name and which of eight line views is
 * visible. CELLS maps a cell index to its view id, LINES maps a line index to its three cells, and
 * LINE_VIEWS gives the view that blinks for that line. Tests can therefore compare the line the
 * app shows with the line found by scanning the cells. playAgainstComputer chooses each star from
 * the current board. Host.run calls between taps give the computer's answer, the blink and the
 * timed dialogs time to appear.
 */
package board.tictactoe.glow.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import board.tictactoe.glow.lite.Five_Cross_Five.Activity_Game_Five;
import board.tictactoe.glow.lite.Four_Cross_four.Activity_Game_Four;
import board.tictactoe.glow.lite.Seven_Cross_Seven.Activity_Game_Seven;
import board.tictactoe.glow.lite.Six_Cross_Six.Activity_Game_Six;
import board.tictactoe.glow.lite.Three_Cross_Three.Activity_Game_Three;
import board.tictactoe.glow.lite.screenviews.Screen_Game;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.utils.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

/** Screen_Game, the free 3x3 board that Home's Single Player and Multiplayer buttons open. */
@RunWith(RobolectricTestRunner.class)
public class FreeBoardTest {
    /**
     * Cell ids row by row, so index c sits at row c / 3, column c % 3; index 4 is the centre.
     */
    private static final String[] CELLS = {"top_left1", "top_center1", "top_right1", "mid_left1", "mid_center1",
            "mid_right1", "bottom_left1", "bottom_center1", "bottom_right1"};
    /** The engine's lines by line code 1-8, and the view each one blinks. */
    private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
    /**
     * Parallel to LINES: shownLines joins the names of the visible entries, so one blinking line
     * yields exactly its name and no blinking line yields an empty string.
     */
    private static final String[] LINE_VIEWS = {"forth_line", "fifth_line", "sixth_line", "first_line", "second_line",
            "third_line", "ss", "right_ss"};

    /**
     * Set by open at the start of each test; every test works on a new host.
     */
    private AppHost host;

    @After
    public void resetHomeFlags() {
        // Static fields outlive a single test in the same runner, so they are reset after each one
        // and no test sees another's flags.
        AppHost.resetStatics();
    }

    @Test
    public void aStarTapIsAnsweredWithAHeartOnAnotherFreeCellAndTakenCellsTakeNoTap() {
        open("bt_singleplayer");
        // The 1000 ms wait lets the computer place its heart before the board is read.
        host.tap(CELLS[4]).run(1000);
        assertEquals("star_04", cell(4));
        assertEquals(1, count("heart_04"));
        // Nine cells less one star and one heart leave seven showing the empty "borders" picture.
        assertEquals(7, count("borders"));
        // Taps only the two taken cells; the counts below must stay 1 star, 1 heart and 7 empty,
        // so a taken cell neither changes nor triggers another computer move.
        for (int c = 0; c < 9; c++) {
            if (!cell(c).equals("borders")) host.tap(CELLS[c]).run(1000);
        }
        assertEquals("star_04", cell(4));
        assertEquals(1, count("heart_04"));
        assertEquals(7, count("borders"));
    }

    @Test
    public void aComputerLineBlinksCountsAHeartSaysTryAgainAndTheBoardResets() {
        open("bt_singleplayer");
        // This order never blocks, so whatever random cells the computer picks, it wins.
        playAgainstComputer(false, 7, 6, 1, 8, 3, 0, 4, 5, 2);
        // completedLine finds the line by scanning cells; its first cell tells which mark won, and
        // the heart is expected here.
        int line = completedLine();
        assertEquals("heart_04", cell(LINES[line][0]));
        assertEquals(LINE_VIEWS[line], shownLines());
        // The star player's score stays at zero and the computer's heart score becomes 1, written
        // with a leading colon.
        assertEquals(": 0", host.text("f_player_score"));
        assertEquals(": 1", host.text("s_player_score"));
        // The result dialog appears about 800 ms after the blink, and its scores carry an extra
        // leading space.
        host.run(800);
        assertEquals("Try Again", host.text("txt_playagain"));
        assertEquals(" : 0", host.text("lvl_f_score"));
        assertEquals(" : 1", host.text("lvl_S_score"));
        // A further 1200 ms later the board is cleared for the next round.
        host.run(1200);
        assertBoardCleared();
    }

    @Test
    public void aStarLineAgainstTheComputerSaysCongratulationAndNextSendsGameTypeTrue() {
        open("bt_singleplayer");
        // Level 1 is stored so that Next later opens the 3x3 level board.
        PreferenceManager.PUTLEVEL(1);
        // This order wins about every other round; 40 rounds with no star line is below 1 in 10^11.
        for (int round = 0; completedLine() < 0 || !cell(LINES[completedLine()][0]).equals("star_04"); round++) {
            // The loop repeats while no line is complete or the completed line is hearts. Each
            // pass first waits 4000 ms for the previous round to clear, then plays another round
            // in the same order.
            assertTrue("no star line in 40 rounds", round < 40);
            host.run(4000);
            playAgainstComputer(false, 0, 2, 1, 4, 8, 3, 5, 6, 7);
        }
        assertEquals(LINE_VIEWS[completedLine()], shownLines());
        assertEquals(": 1", host.text("f_player_score"));
        // The heart score depends on how many rounds were lost, so it is read here and then
        // matched in the dialog.
        String hearts = host.text("s_player_score");
        host.run(800);
        assertEquals("Congratulation", host.text("txt_playagain"));
        assertEquals(" : 1", host.text("lvl_f_score"));
        assertEquals(" " + hearts, host.text("lvl_S_score"));
        host.tap("iv_btnnext");
        // Next opens the board for stored level 1 and passes gameType true, the single-player
        // value.
        assertEquals(Activity_Game_Three.class, host.front().getClass());
        assertTrue(host.front().getIntent().getBooleanExtra("gameType", false));
    }

    @Test
    public void aFullBoardAgainstTheComputerOpensTheTieDialogAndTheBoardResets() {
        open("bt_singleplayer");
        // Blocking each open pair of hearts, then this order, ties whatever cells the computer picks.
        playAgainstComputer(true, 0, 4, 1, 2, 3, 5, 6, 7, 8);
        // playAgainstComputer waits 1100 ms after the last star, so the tie dialog is already open
        // and no line blinks.
        assertEquals("Game Tie !", host.text("txt_playagain"));
        assertEquals("", shownLines());
        // The board is cleared 1000 ms after the tie dialog is seen.
        host.run(1000);
        assertBoardCleared();
        // The next round, begun at once, is not cleared again.
        host.tap(CELLS[4]).run(2500);
        assertEquals("star_04", cell(4));
    }

    @Test
    public void twoPlayersAlternateStarAndHeartWithTheTurnPicturesAndTheLoserOpensTheNextRound() {
        open("bt_multiplayer");
        // Even indices are star moves and odd indices are heart moves, so stars take 0, 1, 2 (the
        // top row) and hearts take 3 and 4.
        int[] moves = {0, 3, 1, 4, 2};
        for (int i = 0; i < moves.length; i++) {
            host.tap(CELLS[moves[i]]).run(400);
            boolean star = i % 2 == 0;
            assertEquals(star ? "star_04" : "heart_04", cell(moves[i]));
            // After a star the star picture turns black and the heart picture lights, so the lit
            // picture always marks the player who moves next.
            assertEquals(star ? "black_star" : "star", picture("turn_star"));
            assertEquals(star ? "heart" : "black_heart", picture("turn_heart"));
        }
        // The top row is LINES[0], which blinks "forth_line"; the star score becomes 1.
        assertEquals("forth_line", shownLines());
        assertEquals(": 1", host.text("f_player_score"));
        assertEquals(": 0", host.text("s_player_score"));
        host.run(1500);
        assertEquals("Congratulation", host.text("txt_playagain"));
        assertEquals(" : 1", host.text("lvl_f_score"));
        assertEquals(" : 0", host.text("lvl_S_score"));
        // Restart in the win dialog closes it and clears the board without another confirmation
        // dialog.
        host.tap("iv_btnrestart").run(1000);
        assertNull(host.dialog());
        assertBoardCleared();
        // Hearts lost the last round, so they open this one and the first tap draws a heart.
        host.tap(CELLS[4]).run(400);
        assertEquals("heart_04", cell(4));
    }

    @Test
    public void aFullBoardOfTwoPlayersOpensTheTieDialogAndTheBoardResets() {
        open("bt_multiplayer");
        // Stars take 0, 2, 3, 7, 8 and hearts take 1, 4, 5, 6; every line holds both marks, so the
        // ninth tap fills the board with no winner.
        play(0, 1, 2, 4, 3, 5, 7, 6, 8);
        host.run(200);
        assertEquals("Game Tie !", host.text("txt_playagain"));
        assertEquals("", shownLines());
        // The board clears about 4000 ms after the last tap.
        host.run(3800);
        assertBoardCleared();
    }

    @Test
    public void eachLineCodeBlinksItsOwnLineForAStarAndForAHeart() {
        open("bt_multiplayer");
        // The opener wins each round, so the openers alternate: star, then heart, on each line.
        for (int round = 0; round < 16; round++) {
            // Rounds 2k and 2k + 1 both use line k, so all eight lines are played once by each
            // mark.
            int[] line = LINES[round / 2];
            // The six cells off the line; the other player takes two of them, which can never make
            // a line, so the opener completes the line on its third tap.
            int[] off = IntStream.range(0, 9).filter(c -> IntStream.of(line).noneMatch(l -> l == c)).toArray();
            play(line[0], off[0], line[1], off[1], line[2]);
            assertEquals(LINE_VIEWS[round / 2], shownLines());
            host.run(3000);
            // Even rounds are won by the star, which shows Congratulation; odd rounds are won by
            // the heart, which shows Try Again.
            assertEquals(round % 2 == 0 ? "Congratulation" : "Try Again", host.text("txt_playagain"));
            // The two dialogs use different restart ids, so the id is chosen by which one is open.
            host.tap(round % 2 == 0 ? "iv_btnrestart" : "iv_btnrestarts");
        }
    }

    @Test
    public void restartAsksFirstYesClearsTheBoardNoOnlyClosesTheDialog() {
        open("bt_multiplayer");
        host.tap(CELLS[0]).run(400);
        // Restart asks first; No closes the dialog and keeps the star in cell 0.
        host.tap("btn_restarts").tap("txt_no");
        assertNull(host.dialog());
        assertEquals("star_04", cell(0));
        // Yes closes the dialog and clears every cell.
        host.tap("btn_restarts").tap("txt_yes");
        assertNull(host.dialog());
        assertBoardCleared();
    }

    @Test
    public void theBackArrowOpensHome() {
        open("bt_singleplayer");
        // The board is kept so the test can check that it finishes once Home opens.
        Activity board = host.front();
        host.tap("bt_backs");
        assertEquals(Screen_Home.class, host.front().getClass());
        assertTrue(board.isFinishing());
    }

    @Test
    public void systemBackAsksFirstNoClosesTheDialogYesOpensHome() {
        open("bt_singleplayer");
        // The system Back opens a confirmation dialog instead of leaving at once.
        host.front().onBackPressed();
        assertNotNull(host.dialog());
        host.tap("txt_no");
        assertNull(host.dialog());
        assertEquals(Screen_Game.class, host.front().getClass());
        host.front().onBackPressed();
        host.tap("txt_yes");
        assertEquals(Screen_Home.class, host.front().getClass());
        // Going home this way leaves the Screen_Home.IsSingle flag false.
        assertFalse(Screen_Home.IsSingle);
    }

    @Test
    public void nextOpensTheBoardOfTheStoredLevelAndNothingPastLevel140() {
        open("bt_multiplayer");
        // Pairs of stored level and the board class Next opens, chosen at each boundary: 1, then 2
        // to 9, 10 to 20, 21 to 33 and 34 to 140; for 141 the free board stays in front.
        Object[][] levels = {{1, Activity_Game_Three.class}, {2, Activity_Game_Four.class}, {9, Activity_Game_Four.class},
                {10, Activity_Game_Five.class}, {20, Activity_Game_Five.class}, {21, Activity_Game_Six.class},
                {33, Activity_Game_Six.class}, {34, Activity_Game_Seven.class}, {140, Activity_Game_Seven.class},
                {141, Screen_Game.class}};
        for (int i = 0; i < levels.length; i++) {
            // Star wins each round: as opener first, then after the heart (the last loser) opens.
            if (i == 0) play(0, 3, 1, 4, 2);
            else play(3, 0, 4, 1, 8, 2);
            // Hearts take 3, 4, 8 and stars take 0, 1, 2. The 1900 ms wait brings up the win
            // dialog, and the level is stored only then, so Next reads the value set just before
            // the tap.
            host.run(1900);
            PreferenceManager.PUTLEVEL((Integer) levels[i][0]);
            host.tap("iv_btnnext");
            assertNull(host.dialog());
            assertEquals("level " + levels[i][0], levels[i][1], host.front().getClass());
            // At level 141 no new board opens, so there is no intent to check.
            if (host.front() instanceof Screen_Game) continue;
            Intent intent = host.front().getIntent();
            assertTrue(intent.hasExtra("gameType"));
            // The level board gets gameType false with the names "You" and "Computer", even though
            // this free board was opened for two players.
            assertFalse(intent.getBooleanExtra("gameType", true));
            assertEquals("You", intent.getStringExtra("name"));
            assertEquals("Computer", intent.getStringExtra("oppo"));
            // The level board is closed and the wait brings the free board back to the front for
            // the next round.
            host.front().finish();
            host.run(1000);
        }
    }

    private void open(String homeButton) {
        // The host starts on Home, and the tapped Home button must land on Screen_Game.
        host = new AppHost(false).start(Screen_Home.class).tap(homeButton);
        assertEquals(Screen_Game.class, host.front().getClass());
    }

    private void play(int... cells) {
        // No wait between taps, so this is used only where no computer answers; each tap draws at
        // once.
        for (int c : cells) host.tap(CELLS[c]);
    }

    /**
     * Taps the first free cell of the order (or, with block, a cell that ends a line of two
     * hearts) and lets the computer answer, until a line blinks or the fifth star fills the board.
     */
    private void playAgainstComputer(boolean block, int... order) {
        // At most five stars: with four computer hearts they fill the nine cells. The loop also
        // stops as soon as any line view is visible.
        for (int move = 0; move < 5 && shownLines().isEmpty(); move++) {
            int next = -1;
            for (int[] line : LINES) {
                // With block, any enabled cell on a line holding two hearts is chosen; a later
                // matching line overrides an earlier one. A taken cell is disabled, so it is never
                // picked.
                long hearts = IntStream.of(line).filter(c -> cell(c).equals("heart_04")).count();
                for (int c : line) if (block && hearts == 2 && host.view(CELLS[c]).isEnabled()) next = c;
            }
            // Without a block choice, the first enabled cell in the given order is taken.
            for (int c : order) if (next < 0 && host.view(CELLS[c]).isEnabled()) next = c;
            // The 1100 ms wait lets the computer answer before the next board read.
            host.tap(CELLS[next]).run(1100);
        }
    }

    /** The index of the line whose three cells show the same mark, or -1. */
    private int completedLine() {
        for (int i = 0; i < LINES.length; i++) {
            String mark = cell(LINES[i][0]);
            // "borders" is the empty picture, so a row of three empty cells is never reported as a
            // line.
            if (!mark.equals("borders") && mark.equals(cell(LINES[i][1])) && mark.equals(cell(LINES[i][2]))) return i;
        }
        return -1;
    }

    private String shownLines() {
        StringBuilder shown = new StringBuilder();
        for (String line : LINE_VIEWS) if (host.view(line).getVisibility() == View.VISIBLE) shown.append(line);
        return shown.toString();
    }

    private void assertBoardCleared() {
        for (String c : CELLS) {
            // A cleared cell shows the empty picture and is enabled again so it takes taps.
            assertEquals("borders", picture(c));
            assertTrue(host.view(c).isEnabled());
        }
        assertEquals("", shownLines());
    }

    private String cell(int c) {
        return picture(CELLS[c]);
    }

    private long count(String picture) {
        return IntStream.range(0, 9).filter(c -> cell(c).equals(picture)).count();
    }

    /** The drawable resource the view's background was made from. */
    private String picture(String view) {
        // Robolectric records the resource id each drawable was made from; resolving it to an
        // entry name yields values such as "star_04" or "borders".
        return host.app.getResources().getResourceEntryName(shadowOf(host.view(view).getBackground()).getCreatedFromResId());
    }
}
