/*
 * Checks Screen_Home: its game buttons, the settings switches, the rate dialog on Back and push
 * notifications. home() starts Screen_Home directly, while launch() starts the app as a user does
 * and waits through the splash. Only a launched host has a counted launch, and that decides
 * whether Back asks for a rating. Stored choices are read back through PreferenceManager, and
 * intents sent outside the app are read from host.outside. Static fields are reset after every
 * test.
 */
package board.tictactoe.glow.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import board.tictactoe.glow.lite.screenviews.Screen_Game;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.screenviews.Screen_Level;
import board.tictactoe.glow.lite.utils.MyFirebaseMessagingService;
import board.tictactoe.glow.lite.utils.PreferenceManager;
import board.tictactoe.glow.lite.utils.SoundManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void resetStatics() {
        // Statics outlive a test in the same runner, so preferences and flags set here are cleared
        // before the next test.
        AppHost.resetStatics();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AppHost home() {
        return new AppHost(false).start(Screen_Home.class);
    }

    /** Launches the app as a user does: the splash counts the launch and opens Screen_Home. */
    private static AppHost launch() {
        // 8000 ms covers the splash, after which Home must be in front.
        AppHost host = AppHost.launch(false).run(8000);
        assertEquals(Screen_Home.class, host.front().getClass());
        return host;
    }

    private static int picture(AppHost host, String id) {
        // The resource id the background was made from, compared directly with R.drawable ids.
        return shadowOf(host.view(id).getBackground()).getCreatedFromResId();
    }

    private static boolean wentHome(AppHost host) {
        // Leaving to the launcher shows up as an ACTION_MAIN intent with CATEGORY_HOME; all
        // outside intents are searched, not just the last.
        for (Intent i : host.outside) {
            if (Intent.ACTION_MAIN.equals(i.getAction()) && i.hasCategory(Intent.CATEGORY_HOME)) return true;
        }
        return false;
    }

    private static Uri lastView(AppHost host) {
        // Only the most recent outside intent counts; it must be a VIEW intent, and its URI is
        // returned.
        Intent last = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, last.getAction());
        return last.getData();
    }

    @Test
    public void singlePlayerStoresOnePlayerHardModeAndOpensGameAgainstComputer() {
        // Each preference is set to the opposite of what the tap should store, so every assertion
        // below shows a change made by the tap.
        PreferenceManager.PutGameType(false);
        PreferenceManager.putsingle_player(2);
        PreferenceManager.PUTEASYMODE(true);
        PreferenceManager.PUTMEDIUMMODE(true);
        AppHost host = home();
        Activity home = host.front();
        host.tap("bt_singleplayer");

        assertTrue(PreferenceManager.GetGameType());
        assertEquals(1, PreferenceManager.getsingle_player());
        assertTrue(PreferenceManager.GETHARDMODE());
        // Hard mode must be the only mode left on after the tap.
        assertFalse(PreferenceManager.GETEASYMODE() || PreferenceManager.GETMEDIUMMODE());
        assertEquals(Screen_Game.class, host.front().getClass());
        assertEquals("Computer", host.text("txt_usertwo"));
        // Home finishes as the game opens.
        assertTrue(home.isFinishing());
    }

    @Test
    public void multiplayerStoresTwoPlayersAndOpensGameForTwo() {
        // The flag starts true, yet the tap must still store two players and open the two-player
        // board.
        Screen_Home.IsSinglePlayer = true;
        AppHost host = home();
        host.tap("bt_multiplayer");

        assertFalse(PreferenceManager.GetGameType());
        assertEquals(2, PreferenceManager.getsingle_player());
        assertEquals(Screen_Game.class, host.front().getClass());
        assertEquals("Two Player", host.text("txt_usertwo"));
    }

    @Test
    public void levelsOpensLevelGrid() {
        AppHost host = home().tap("bt_level");
        assertEquals(Screen_Level.class, host.front().getClass());
    }

    @Test
    public void settingsShowStoredSwitchesFlipThemAndClose() {
        // Mixed values give each switch its own expected picture, so a switch showing another
        // switch's preference would fail.
        PreferenceManager.PutMusic(true);
        PreferenceManager.PutSound(false);
        PreferenceManager.PutVibration(true);
        AppHost host = home().tap("bt_setting");
        assertEquals(R.drawable.switch_on, picture(host, "switch_music"));
        assertEquals(R.drawable.switch_off, picture(host, "switch_sound"));
        assertEquals(R.drawable.switch_on, picture(host, "switch_vibration"));

        // One tap on each switch flips each preference and its picture.
        host.tap("switch_music").tap("switch_sound").tap("switch_vibration");
        assertFalse(PreferenceManager.GetMusic());
        assertTrue(PreferenceManager.GetSound());
        assertFalse(PreferenceManager.GetVibration());
        assertEquals(R.drawable.switch_off, picture(host, "switch_music"));
        assertEquals(R.drawable.switch_on, picture(host, "switch_sound"));
        assertEquals(R.drawable.switch_off, picture(host, "switch_vibration"));

        host.tap("btn_close");
        assertNull(host.dialog());
    }

    @Test
    public void soundSwitchedOffPlaysNoMoreClicks() {
        AtomicInteger players = new AtomicInteger();
        // Counts every MediaPlayer created. Opening settings creates one; after sound is switched
        // off, reopening creates none, so the count stays 1.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.incrementAndGet());
        AppHost host = home().tap("bt_setting");
        assertEquals(1, players.get());

        host.tap("switch_sound").tap("btn_close").tap("bt_setting");
        assertEquals(1, players.get());
    }

    @Test
    public void backAfterLaunchAsksForRatingAndRateOpensStoreAndIsRemembered() {
        AppHost host = launch();
        host.front().onBackPressed();
        // The rate dialog is recognised by its lbl_rateus view.
        assertNotNull(host.dialog().findViewById(R.id.lbl_rateus));

        host.tap("txt_rateUs");
        // Rate Us sends a market link for this package and stores that the user rated.
        assertEquals(Uri.parse("market://details?id=" + host.app.getPackageName()), lastView(host));
        assertTrue(PreferenceManager.getRate());

        // The next launch counts again, but Back now exits at once.
        host = launch();
        Activity home = host.front();
        home.onBackPressed();
        assertNull(host.dialog());
        // With the rating stored, Back shows no dialog and finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateOpensWebPageWhenNoAppTakesMarketLinks() {
        // Only a browser takes https: links, and starting an intent no app takes throws.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app()).checkActivities(true);
        // With a browser registered only for https, nothing takes the market link, so the web
        // store page is the last VIEW intent.
        AppHost host = launch();
        host.front().onBackPressed();
        host.tap("txt_rateUs");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + host.app.getPackageName()), lastView(host));
    }

    @Test
    public void exitOfRateDialogGoesHomeAndFinishes() {
        AppHost host = launch();
        Activity home = host.front();
        home.onBackPressed();
        host.tap("txt_Exit");
        // Exit sends the user to the launcher and finishes Home, but does not store a rating.
        assertTrue(wentHome(host));
        assertTrue(home.isFinishing());
        assertFalse(PreferenceManager.getRate());
    }

    @Test
    public void backExitsAtOnceWithoutCountedLaunchAndOnlyOncePerLaunch() {
        AppHost host = home();
        // Without a counted launch, Back shows no dialog.
        host.front().onBackPressed();
        assertNull(host.dialog());
        // The exit to the launcher appears 100 ms later.
        assertTrue(wentHome(host.run(100)));
        assertTrue(host.front().isFinishing());

        // After a launch the rate dialog opens once; cancelling it leaves the next Back to exit.
        host = launch();
        Activity home = host.front();
        home.onBackPressed();
        // Cancelling, not a button, closes the dialog; the second Back then exits with no dialog.
        host.dialog().cancel();
        home.onBackPressed();
        assertNull(host.dialog());
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushMessageShowsNotificationOnTheHomeChannel() {
        home();
        // The service is built and created directly, so its handler can be called without a real
        // push.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("Title", "Body"));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Title and body of the first posted notification come from the message.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel must exist in the manager, so it was posted on a created
        // channel.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));

        // A data-only message carries no notification to show.
        service.onMessageReceived(new RemoteMessage(null, null));
        // The count stays at one, so the second message posts nothing.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
