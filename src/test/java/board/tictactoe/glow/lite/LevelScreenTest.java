/*
 * Drives the level grid through AppHost. Each test reaches it from a fresh home screen via the
 * Levels button, after setting progress in PreferenceManager. The number of levels won decides
 * which tiles are open and starred. A locked tile only raises a toast, while an open tile stores
 * its level and asks for a player count before opening a board sized by that level. Both back
 * routes lead home.
 */
package board.tictactoe.glow.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import board.tictactoe.glow.lite.Five_Cross_Five.Activity_Game_Five;
import board.tictactoe.glow.lite.Four_Cross_four.Activity_Game_Four;
import board.tictactoe.glow.lite.Seven_Cross_Seven.Activity_Game_Seven;
import board.tictactoe.glow.lite.Six_Cross_Six.Activity_Game_Six;
import board.tictactoe.glow.lite.Three_Cross_Three.Activity_Game_Three;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.screenviews.Screen_Level;
import board.tictactoe.glow.lite.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The level grid (Screen_Level with AdeptorLevel), opened by Screen_Home's Levels button. */
@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {
    @Before
    public void noAds() {
        // Runs before every test, so each starts from AppHost.resetStatics() rather than from what
        // a previous test left.
        AppHost.resetStatics();
    }

    /**
     * Builds a new host on each call, so a test can call it again to restart from home.
     */
    private static AppHost levels() {
        return new AppHost(false).start(Screen_Home.class).tap("bt_level");
    }

    /**
     * Compares drawables by the resource id Robolectric recorded when loading them, not by pixels.
     */
    private static int picture(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void tilesAreOpenStarredOrLockedByLevelsWon() {
        // With 3 levels won, tiles 0 to 3 are open and only tiles 0 to 2 get filled stars: tile 3
        // (level 4) is open but unstarred, and tile 4 is locked.
        PreferenceManager.SetLevelWin(3);
        GridView grid = (GridView) levels().view("levelgrid");
        ListAdapter adapter = grid.getAdapter();
        assertEquals(140, adapter.getCount());
        View tile = null;
        for (int i = 0; i < 140; i++) {
            // Passing the previous tile back as the recycled view carries an open tile's state
            // into the next position, so the adapter must reset every field for each position.
            tile = adapter.getView(i, tile, grid); // each tile after the first reuses the one before
            String at = "tile " + i;
            TextView number = tile.findViewById(R.id.textView1);
            assertEquals(at, i <= 3 ? R.drawable.ivselectdlvl : R.drawable.ivlocklvl,
                    picture(((ImageView) tile.findViewById(R.id.back_level)).getDrawable()));
            assertEquals(at, i <= 3 ? View.VISIBLE : View.GONE, number.getVisibility());
            assertEquals(at, String.valueOf(i + 1), number.getText().toString());
            assertEquals(at, i <= 3 ? View.GONE : View.VISIBLE, tile.findViewById(R.id.lvl_lock).getVisibility());
            for (int star : new int[]{R.id.firststar, R.id.secondstar, R.id.thirdstar}) {
                assertEquals(at, i < 3 ? R.drawable.ivstarfill : R.drawable.ivstar, picture(tile.findViewById(star).getBackground()));
            }
        }
    }

    @Test
    public void lockedTileShowsToastAndOpensNothing() {
        PreferenceManager.SetLevelWin(3);
        // A stored level of 2 lets the last assert show that tapping locked tile 4 (level 5)
        // leaves it unchanged.
        PreferenceManager.PUTLEVEL(2);
        AppHost host = levels().tap("levelgrid:4");
        assertEquals("Please Unlock Level First !", ShadowToast.getTextOfLatestToast());
        assertNull(host.dialog());
        assertEquals(Screen_Level.class, host.front().getClass());
        assertEquals(2, PreferenceManager.GETLEVEL());
    }

    @Test
    public void openTileStoresLevelThenPlayerCountOpensItsBoard() {
        PreferenceManager.SetLevelWin(1);
        // With one level won, tiles 0 and 1 are open; tile 1 stores level 2, its index plus one,
        // before the player-count dialog opens.
        AppHost host = levels().tap("levelgrid:1");
        assertEquals(2, PreferenceManager.GETLEVEL());
        assertNotNull(host.dialog());
        host.tap("btn_oneplayer");
        assertEquals(1, PreferenceManager.getsingle_player());
        Intent intent = host.front().getIntent();
        assertEquals(Activity_Game_Four.class, host.front().getClass());
        assertEquals(true, intent.getBooleanExtra("gameType", false));
        assertEquals("You", intent.getStringExtra("name"));
        assertEquals("Computer", intent.getStringExtra("oppo"));

        // On a fresh host, tile 0 (level 1) with two players stores 2 and opens the 3x3 board with
        // gameType false.
        host = levels().tap("levelgrid:0").tap("btn_twoplayer");
        assertEquals(2, PreferenceManager.getsingle_player());
        assertEquals(Activity_Game_Three.class, host.front().getClass());
        assertEquals(false, host.front().getIntent().getBooleanExtra("gameType", true));
    }

    @Test
    public void eachLevelBandOpensItsBoard() {
        // Each pair is the first and last level of a band: 1 for 3x3, 2 to 9 for 4x4, 10 to 20 for
        // 5x5, 21 to 33 for 6x6, and 34 to 140 for 7x7.
        int[] levels = {1, 2, 9, 10, 20, 21, 33, 34, 140};
        Class<?>[] boards = {Activity_Game_Three.class, Activity_Game_Four.class, Activity_Game_Four.class,
                Activity_Game_Five.class, Activity_Game_Five.class, Activity_Game_Six.class, Activity_Game_Six.class,
                Activity_Game_Seven.class, Activity_Game_Seven.class};
        for (int k = 0; k < levels.length; k++) {
            AppHost host = levels().tap("levelgrid:" + (levels[k] - 1)).tap("btn_oneplayer");
            assertEquals("level " + levels[k], boards[k], host.front().getClass());
        }
    }

    @Test
    public void backButtonAndBackOpenHome() {
        AppHost host = levels().tap("back");
        assertEquals(Screen_Home.class, host.front().getClass());
        // Reopens the grid, then presses system back; run(100) comes before the front activity is
        // read.
        host.tap("bt_level").front().onBackPressed();
        host.run(100);
        assertEquals(Screen_Home.class, host.front().getClass());
    }
}
