/*
 * Runs the app under Robolectric through AppHost to check each ad platform end to end: the splash
 * interstitial, the banner on four screens, interstitials on the way between screens or at the end
 * of a round, the wait between interstitials, and the Appnext native ad. The tests share static
 * state (the managers' interstitial fields and the Constant ad models) as well as stored
 * preferences. The Before hook zeroes the interval keys, and the After hook resets the statics.
 * Most tests first call store to pick a platform and load its interstitial. They then capture a
 * BooleanSupplier on that ad, so they can tell it apart from the one loaded after it closes.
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
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import board.tictactoe.glow.lite.Three_Cross_Three.Activity_Game_Three;
import board.tictactoe.glow.lite.adManager.AdsProviders.AdmobAdManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.AppNextAdsManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.FacebookAdsManager;
import board.tictactoe.glow.lite.adManager.Events.AdEventListener;
import board.tictactoe.glow.lite.adManager.models.AppNextAd;
import board.tictactoe.glow.lite.adManager.models.FacebookAd;
import board.tictactoe.glow.lite.adManager.models.GoogleAd;
import board.tictactoe.glow.lite.adManager.utils.Constant;
import board.tictactoe.glow.lite.adManager.utils.Utils;
import board.tictactoe.glow.lite.screenviews.Screen_Game;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.screenviews.Screen_Level;
import board.tictactoe.glow.lite.utils.PreferenceManager;

import com.appnext.nativeads.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Ads of each platform through the stand-ins: the splash, banners, interstitials between screens, the native ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One JSON object with all three keys is parsed into every platform's model. FacebookAd and
     * AppNextAd have no app_id field, so Gson skips that key for them.
     */
    private static final String IDS = "{\"app_id\":\"app\",\"interstitial_id\":\"inter\",\"banner_id\":\"banner\"}";
    /**
     * Each of these screens must hold a container with id adView; the banner tests walk all four.
     */
    private static final Class<?>[] BANNER_SCREENS = {Screen_Home.class, Screen_Level.class, Screen_Game.class, Activity_Game_Three.class};

    @Before
    public void allowInterstitials() {
        // With the stored time and the interval both zero, the first interstitial of a test is not
        // held back. The interval test raises the interval itself.
        PreferenceManager.getInstance().putString("stored_interstitial_time", "0");
        PreferenceManager.getInstance().putString("ITimeInterval", "0");
    }

    @After
    public void reset() {
        // Runs after every test, so the next test starts without the previous test's static ad
        // objects and models.
        AppHost.resetStatics();
        // With nothing served, a native ad request ends in the error that
        // appnextNativeAdErrorReachesListenerAndLeavesContainerEmpty expects.
        NativeAd.serve(null, null, null, null);
    }

    /** Stores the platform and its ad model as the splash does, and loads its interstitial through the app's manager. */
    private static void store(String platform) {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getInstance().putString("ads_plat_form", platform);
        Gson gson = new Gson();
        // Only "Admob" and "Facebook" are matched by name. Any other string, "Appnext" included,
        // takes the Appnext branch.
        if (platform.equals("Admob")) {
            Constant.googleAd = gson.fromJson(IDS, GoogleAd.class);
            new AdmobAdManager(app).loadInterstitialAd(app, Constant.googleAd.getInterstitial_id());
        } else if (platform.equals("Facebook")) {
            Constant.facebookAd = gson.fromJson(IDS, FacebookAd.class);
            new FacebookAdsManager(app).loadInterstitialAd(app, Constant.facebookAd.getInterstitial_id());
        } else {
            Constant.appnextAd = gson.fromJson(IDS, AppNextAd.class);
            new AppNextAdsManager(app).loadInterstitialAd(app, Constant.appnextAd.getInterstitial_id());
        }
        // Idling the main looper lets the asynchronous load report back before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the interstitial the platform's manager holds now is loaded (a shown one no longer is). */
    private static BooleanSupplier loaded(String platform) {
        // A bound method reference captures the object the field holds at this moment. A later
        // load replaces the field, but the supplier keeps asking the old ad, which is how tests
        // tell a shown ad from its replacement. A null field throws NullPointerException here.
        if (platform.equals("Admob")) return AdmobAdManager.interstitialAd::isLoaded;
        if (platform.equals("Facebook")) return FacebookAdsManager.interstitialAd::isAdLoaded;
        return AppNextAdsManager.interstitialAd::isAdLoaded;
    }

    /**
     * Launches the app while Remote Config serves the given "showplatform", as its server would. The stand-in has
     * no server and no setter, so the value goes into its active values once the splash's onStart has set the
     * defaults and asked for them; the splash's own code does the rest.
     */
    private static AppHost launchServing(String platform) {
        // Registered on the application before launch, so the callback also sees the splash that
        // AppHost.launch creates.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPostStarted(Activity activity) {
                // Only the splash triggers the put; any later activity started in the test leaves
                // the map alone.
                if (activity instanceof Screen_Splash) remoteValues().put("showplatform", platform);
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        return AppHost.launch(false);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> remoteValues() {
        try {
            // Reflection reaches the private defaults map. If the field is renamed, the test fails
            // with an AssertionError instead of silently skipping.
            Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
            defaults.setAccessible(true);
            return (Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** After the splash's 3600 ms timer its "Ad Showing..." dialog is up; the ad shows at 4600 ms, then Home opens. */
    private static void assertSplashShowsAdThenOpensHome(AppHost host, String platform) {
        // 3700 ms is past the 3600 ms timer but short of the 4600 ms show, so the ad is still
        // loaded and the dialog is up while the splash is in front.
        host.run(3700);
        BooleanSupplier ad = loaded(platform);
        assertTrue(ad.getAsBoolean());
        assertNotNull(host.dialog());
        assertEquals(Screen_Splash.class, host.front().getClass());
        // One more second brings the clock to 4700 ms, past the show at 4600 ms.
        host.run(1000);
        // The supplier still points at the shown ad, which no longer reports loaded.
        assertFalse(ad.getAsBoolean());
        assertEquals(Screen_Home.class, host.front().getClass());
    }

    @Test
    public void splashShowsAdmobInterstitialThenOpensHome() {
        // No serving callback is registered, so this test relies on the splash's own default
        // platform leading to Admob.
        assertSplashShowsAdThenOpensHome(AppHost.launch(false), "Admob");
    }

    @Test
    public void splashShowsAppnextInterstitialThenOpensHome() {
        assertSplashShowsAdThenOpensHome(launchServing("Appnext"), "Appnext");
    }

    @Test
    public void splashOpensHomeWithoutShowingFacebookInterstitial() {
        // Facebook reaches Home by 3700 ms without showing; its interstitial is still loaded,
        // ready for Home to use.
        AppHost host = launchServing("Facebook").run(3700);
        assertEquals(Screen_Home.class, host.front().getClass());
        assertTrue(loaded("Facebook").getAsBoolean());
    }

    @Test
    public void splashOpensHomeWithNoAdForUnknownPlatform() {
        // An unmatched name leaves all three managers without an interstitial and raises no
        // dialog.
        AppHost host = launchServing("Unity").run(3700);
        assertEquals(Screen_Home.class, host.front().getClass());
        assertNull(host.dialog());
        assertNull(AdmobAdManager.interstitialAd);
        assertNull(FacebookAdsManager.interstitialAd);
        assertNull(AppNextAdsManager.interstitialAd);
    }

    private static ViewGroup bannerContainer(Class<?> screen) {
        // A new host per call, so each screen in a loop starts on its own from the same stored
        // platform.
        AppHost host = new AppHost(false);
        // The gameType extra is added for every screen because one helper serves all four.
        host.start(new Intent(host.app, screen).putExtra("gameType", false));
        return host.front().findViewById(R.id.adView);
    }

    private static void assertBannersShow(String platform, String bannerClass) {
        // Stored once; all four screens read the same platform preference and model.
        store(platform);
        for (Class<?> screen : BANNER_SCREENS) {
            ViewGroup container = bannerContainer(screen);
            // The screen's simple name is the failure message, so a failed assertion names the
            // screen.
            assertEquals(screen.getSimpleName(), View.VISIBLE, container.getVisibility());
            // Exactly one child shows the container was cleared before the banner went in.
            assertEquals(screen.getSimpleName(), 1, container.getChildCount());
            // The banner's class name is the proof of which provider filled the slot.
            assertEquals(bannerClass, container.getChildAt(0).getClass().getName());
        }
    }

    @Test
    public void admobBannersShow() {
        assertBannersShow("Admob", "com.google.android.gms.ads.AdView");
    }

    @Test
    public void facebookBannersShow() {
        assertBannersShow("Facebook", "com.facebook.ads.AdView");
    }

    @Test
    public void appnextBannersShow() {
        assertBannersShow("Appnext", "com.appnext.banners.BannerView");
    }

    @Test
    public void bannersStayHiddenWithNoPlatformOrNoAdModel() {
        // First pass: no platform stored at all.
        for (Class<?> screen : BANNER_SCREENS) {
            assertEquals(screen.getSimpleName(), View.GONE, bannerContainer(screen).getVisibility());
        }
        // Second pass: a platform is stored but no model is parsed, and the banners must still
        // stay GONE.
        PreferenceManager.getInstance().putString("ads_plat_form", "Admob");
        for (Class<?> screen : BANNER_SCREENS) {
            assertEquals(screen.getSimpleName(), View.GONE, bannerContainer(screen).getVisibility());
        }
    }

    /** The ad shown is no longer loaded, the next one is requested once it closes, and the next screen is open. */
    private static void assertShownThenOpened(AppHost host, BooleanSupplier shown, String platform, Class<?> next) {
        // One second lets the interstitial show and close and the next screen start.
        host.run(1000);
        assertFalse(shown.getAsBoolean());
        // loaded reads the field again, so this checks the replacement requested after the close.
        assertTrue(loaded(platform).getAsBoolean());
        assertEquals(next, host.front().getClass());
    }

    private static AppHost openLevelOne() {
        // Level one is reached by tapping the level grid's first entry and then the one-player
        // button.
        return new AppHost(false).start(Screen_Level.class).tap("levelgrid:0").tap("btn_oneplayer");
    }

    @Test
    public void admobSinglePlayerShowsInterstitialThenOpensGame() {
        store("Admob");
        // Captured before the tap, so it keeps pointing at the ad shown on the way to the game.
        BooleanSupplier ad = loaded("Admob");
        assertShownThenOpened(new AppHost(false).start(Screen_Home.class).tap("bt_singleplayer"), ad, "Admob", Screen_Game.class);
    }

    @Test
    public void admobLevelShowsInterstitialThenOpensBoard() {
        store("Admob");
        BooleanSupplier ad = loaded("Admob");
        assertShownThenOpened(openLevelOne(), ad, "Admob", Activity_Game_Three.class);
    }

    @Test
    public void appnextSinglePlayerShowsInterstitialThenOpensGame() {
        store("Appnext");
        BooleanSupplier ad = loaded("Appnext");
        AppHost host = new AppHost(false).start(Screen_Home.class).tap("bt_singleplayer");
        // Unlike Admob, Appnext keeps Home in front with the progress dialog up right after the
        // tap; the game opens only after the ad.
        assertEquals(Screen_Home.class, host.front().getClass());
        assertNotNull(host.dialog());
        assertShownThenOpened(host, ad, "Appnext", Screen_Game.class);
    }

    @Test
    public void appnextLevelShowsInterstitialThenOpensBoard() {
        store("Appnext");
        BooleanSupplier ad = loaded("Appnext");
        AppHost host = openLevelOne();
        assertEquals(Screen_Level.class, host.front().getClass());
        assertNotNull(host.dialog());
        assertShownThenOpened(host, ad, "Appnext", Activity_Game_Three.class);
    }

    @Test
    public void facebookHomeShowsInterstitialOnOpening() {
        store("Facebook");
        BooleanSupplier ad = loaded("Facebook");
        AppHost host = new AppHost(false).start(Screen_Home.class);
        // Facebook shows on Home's opening rather than on a tap, so the dialog is up as soon as
        // Home starts.
        assertNotNull(host.dialog());
        host.run(1000);
        assertFalse(ad.getAsBoolean());
        assertTrue(loaded("Facebook").getAsBoolean());
        // The dialog is gone once the ad closes.
        assertNull(host.dialog());
    }

    /** Two players: the first to move takes the top row; the ad is not shown before the round ends. */
    private static void assertFacebookShownAfterRow(AppHost host, long resultDelay) {
        BooleanSupplier ad = loaded("Facebook");
        // Taps alternate between the players. The first mover takes top_left1, top_center1 and
        // top_right1, so the fifth tap completes the top row.
        for (String cell : new String[]{"top_left1", "mid_left1", "top_center1", "mid_center1", "top_right1"}) {
            // Checked before every tap: the ad must stay unshown while moves are still being made.
            assertTrue(ad.getAsBoolean());
            host.tap(cell);
        }
        // resultDelay is the screen's wait before the result; 1000 ms more lets the ad show and
        // close. That totals 1400 ms for Screen_Game and 2000 ms for the board.
        host.run(resultDelay + 1000);
        assertFalse(ad.getAsBoolean());
        assertTrue(loaded("Facebook").getAsBoolean());
    }

    @Test
    public void facebookGameShowsInterstitialAtRoundEnd() {
        store("Facebook");
        // Two-player mode, so every move comes from the taps in this test.
        PreferenceManager.PutGameType(false);
        assertFacebookShownAfterRow(new AppHost(false).start(Screen_Game.class), 400);
    }

    @Test
    public void facebookBoardShowsInterstitialAtRoundEnd() {
        store("Facebook");
        AppHost host = new AppHost(false);
        // This board takes its mode from the gameType extra, where Screen_Game above took it from
        // PreferenceManager.
        assertFacebookShownAfterRow(host.start(new Intent(host.app, Activity_Game_Three.class).putExtra("gameType", false)), 1000);
    }

    @Test
    public void interstitialWaitsForTheIntervalSinceTheLastOne() {
        store("Admob");
        new AppHost(false).start(Screen_Home.class).tap("bt_singleplayer").run(1000);
        // The Home ad above stamped the time; from now on one minute must pass between interstitials.
        Utils.setITimeInterval("1");
        // Captures the replacement ad loaded after the Home-to-game show.
        BooleanSupplier ad = loaded("Admob");
        AppHost host = openLevelOne();
        // Within the minute, the level opens the board directly and the ad stays unshown.
        assertEquals(Activity_Game_Three.class, host.front().getClass());
        assertTrue(ad.getAsBoolean());
        // A minute on, the next screen shows the ad again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Idling 60 seconds moves the clock past the interval, so a fresh openLevelOne now shows
        // the captured ad.
        assertShownThenOpened(openLevelOne(), ad, "Admob", Activity_Game_Three.class);
    }

    @Test
    public void appnextInterstitialWithListenerLoadsAndReportsIt() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        // This listener overload is separate from the loadInterstitialAd that store calls; the
        // listener records each callback in order.
        new AppNextAdsManager(app).LoadInterstitialAd(app, "inter", new AdEventListener() {
            @Override public void onLoadError(String errorMessage) { heard.add("error " + errorMessage); }
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdClosed() { heard.add("closed"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Only a load is heard, with no error and no close, since the ad is never shown.
        assertEquals(List.of("loaded"), heard);
        assertTrue(loaded("Appnext").getAsBoolean());
    }

    @Test
    public void interstitialNotLoadedIsRequestedAndTheScreenGoesOn() {
        store("Admob");
        // With no ad in the field, the screen must request one and carry on without waiting.
        AdmobAdManager.interstitialAd = null;
        AppHost host = new AppHost(false).start(Screen_Home.class).tap("bt_singleplayer");
        // The game opens straight away, with no ad shown.
        assertEquals(Screen_Game.class, host.front().getClass());
        // loaded would throw on a null field, so this also proves the screen stored a new ad.
        assertTrue(loaded("Admob").getAsBoolean());

        store("Facebook");
        // Same check for Facebook, whose ad belongs to Home's opening rather than a tap.
        FacebookAdsManager.interstitialAd = null;
        host = new AppHost(false).start(Screen_Home.class);
        // No dialog, because there is no ad to show.
        assertNull(host.dialog());
        assertTrue(loaded("Facebook").getAsBoolean());
    }

    private static List<String> loadNativeAd(FrameLayout container) {
        List<String> heard = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        new AppNextAdsManager(app).LoadNativeAd(app, "native", container, true, new AdEventListener() {
            @Override public void onLoadError(String errorMessage) { heard.add("error " + errorMessage); }
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdClosed() { heard.add("closed"); }
        });
        // Idling lets the asynchronous native load report back before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return heard;
    }

    @Test
    public void appnextNativeAdFillsItsLayout() {
        // Serves a title, rating, description and icon; the first three are checked against the
        // inflated layout.
        NativeAd.serve("Glow Puzzle", "4.5", "Match the glowing tiles", "https://example.invalid/icon.png");
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // A single loaded callback, with no error.
        assertEquals(List.of("loaded"), loadNativeAd(container));
        assertEquals("Glow Puzzle", ((TextView) container.findViewById(R.id.adTitle)).getText().toString());
        assertEquals("4.5", ((TextView) container.findViewById(R.id.adRating)).getText().toString());
        assertEquals("Match the glowing tiles", ((TextView) container.findViewById(R.id.adDescription)).getText().toString());
    }

    @Test
    public void appnextNativeAdErrorReachesListenerAndLeavesContainerEmpty() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Nothing is served here, so the load fails with "No Ads" and nothing is inflated into the
        // container.
        assertEquals(List.of("error No Ads"), loadNativeAd(container));
        assertEquals(0, container.getChildCount());
    }
}
