/*
 * Checks the launch path: the splash comes first, and after its wait home opens and the splash
 * finishes. A second test drives the splash lifecycle directly through Robolectric's controller
 * and main-looper clock. It shows that leaving the splash during its wait holds back the home
 * screen until the splash resumes.
 */
package board.tictactoe.glow.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import board.tictactoe.glow.lite.screenviews.Screen_Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchGoesFromSplashToHomeWithItsButtons() {
        AppHost host = AppHost.launch(false);
        Activity splash = host.front();
        assertEquals(Screen_Splash.class, splash.getClass());
        // 8000 ms of run time covers the splash wait before the front activity is read.
        host.run(8000);
        assertEquals(Screen_Home.class, host.front().getClass());
        // Back from home leaves the app: the splash is not kept below it.
        assertTrue(splash.isFinishing());
        for (String button : new String[]{"bt_singleplayer", "bt_multiplayer", "bt_level", "bt_setting"}) {
            assertTrue(button, host.view(button).isShown());
        }
    }

    @Test
    public void aSplashLeftWithinItsWaitOpensNothingUntilItComesBack() {
        ActivityController<Screen_Splash> splash = Robolectric.buildActivity(Screen_Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        // getNextStartedActivity returns null when no activity was started, and it removes the
        // intent it returns.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        splash.restart().resume();
        // Only 6000 ms after resuming is enough for home to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(Screen_Home.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
