package board.tictactoe.glow.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import board.tictactoe.glow.lite.screenviews.Screen_Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchGoesFromSplashToHomeWithItsButtons() {
        AppHost host = AppHost.launch(false);
        assertEquals(Screen_Splash.class, host.front().getClass());
        host.run(8000);
        assertEquals(Screen_Home.class, host.front().getClass());
        for (String button : new String[]{"bt_singleplayer", "bt_multiplayer", "bt_level", "bt_setting"}) {
            assertTrue(button, host.view(button).isShown());
        }
    }
}
