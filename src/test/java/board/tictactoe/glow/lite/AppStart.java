package board.tictactoe.glow.lite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher activity, taps the views named
 * in -Dtaps, prints each screen that comes to the front and saves a picture after each step.
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = AppHost.launch(true).run(8000);
        System.out.println("picture: " + host.picture("0-start"));
        String taps = System.getProperty("taps", "");
        int step = 1;
        for (String name : taps.split(",")) {
            if (name.trim().isEmpty()) continue;
            System.out.println("tap " + name.trim());
            host.tap(name.trim()).run(3000);
            System.out.println("picture: " + host.picture(step++ + "-" + name.trim().replace(':', '_')));
        }
    }
}
