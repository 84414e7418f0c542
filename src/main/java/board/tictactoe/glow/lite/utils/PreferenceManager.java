/*
 * Acts as the app's Application object and as the store for game settings, counters and player
 * names. At process start, onCreate publishes the application context and opens
 * "myGamePreferences", the file behind all the static get/put pairs. It also binds a second file,
 * "Remote_config_master", behind the instance methods, and starts analytics and three ad SDKs. The
 * static setters commit on every write, so the value is on disk when the call returns. The
 * instance setters use apply, which returns at once and writes in the background. The static
 * accessors need onCreate to have run, and the instance methods need onCreate or init.
 */
package board.tictactoe.glow.lite.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appnext.base.Appnext;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class PreferenceManager extends Application {

    private static PreferenceManager mInstance;
    /**
     * Backs every instance method. It is assigned by onCreate and by init, and stays null until
     * one of them runs.
     */
    private static SharedPreferences mShare;
    private static final String PREF_NAME = "Remote_config_master";
    /**
     * The singleton handed out by getInstance is a plain object, not the running Application. This
     * works only because the instance methods touch nothing but the static mShare.
     */
    private static PreferenceManager mManager;

    /**
     * Holds the Application itself, which lives for the whole process, so classes without a
     * Context of their own, such as the messaging service, can use it.
     */
    public static Context appContext;
    /**
     * Reset on each process start in onCreate and never written to preferences.
     */
    public static String timeString;
    static SharedPreferences preferences;
    /**
     * One Editor is opened once and shared by every static setter. Each setter commits right after
     * its single put, so no change is left pending between calls.
     */
    static SharedPreferences.Editor prefEditor;


    public static void putGameText(int value) {
        prefEditor.putInt("txt", value);
        prefEditor.commit();
    }

    public static int getGameText() {
        int val = preferences.getInt("txt", 0);
        return val;
    }

    public static void PutSound(boolean value) {
        prefEditor.putBoolean("sound", value);
        prefEditor.commit();
    }
    /**
     * Defaults to true, so sound stays on until false is saved. SoundManager checks this before
     * playing each sound.
     */
    public static boolean GetSound() {
        return preferences.getBoolean("sound", true);
    }

    public static void put_GameType_six(int value) {
        prefEditor.putInt("y", value);
        prefEditor.commit();
    }
    public static int get_GameType_six() {
        int val = preferences.getInt("y", 0);
        return val;
    }

    public static void PutGameType(boolean value) {
        prefEditor.putBoolean("gametype", value);
        prefEditor.commit();
    }

    /**
     * A key that was never saved reads as true.
     */
    public static boolean GetGameType() {
        return preferences.getBoolean("gametype", true);
    }

    public static void PUTWINGAME(int value) {
        prefEditor.putInt("mmm", value);
        prefEditor.commit();
    }

    public static void PutVibration(boolean value) {
        prefEditor.putBoolean("vibration", value);
        prefEditor.commit();
    }

    public static boolean GetVibration() {
        // A key that was never saved reads as true, so vibration counts as on until false is
        // saved.
        return preferences.getBoolean("vibration", true);
    }

    public static int GETWINGAME() {
        int val = preferences.getInt("mmm", 0);
        return val;
    }

    public static void PutAdRemove(boolean value) {
        prefEditor.putBoolean("adremove", value);
        prefEditor.commit();
    }

    public static boolean GetAdRemove() {
        // Reads false until true is saved. This is a separate key from GetAds.
        return preferences.getBoolean("adremove", false);
    }

    public static void PutHasMap(boolean value) {
        prefEditor.putBoolean("hasmap", value);
        prefEditor.commit();
    }

    public static boolean GetHasMap() {
        // A key that was never saved reads as true.
        return preferences.getBoolean("hasmap", true);
    }

    public static void PUTLEVEL(int value) {
        prefEditor.putInt("lvl", value);
        prefEditor.commit();
    }

    public static int GETLEVEL() {
        // Returns 140 when nothing has been saved. GetLevelWin uses the same default, but the two
        // are separate keys, so saving one does not change the other.
        int val = preferences.getInt("lvl", 140);
        return val;
    }

    public static void PUTGOAL(int value) {
        prefEditor.putInt("goal", value);
        prefEditor.commit();
    }

    public static int GETGOAL() {
        int val = preferences.getInt("goal", 0);
        return val;
    }

    public static void putGames(int Game) {
        prefEditor.putInt("game", Game);
        prefEditor.commit();
    }

    public static int get_Game() {
        int ComputerGame = preferences.getInt("game", 0);
        return ComputerGame;
    }

    public static void putThree(int value) {
        prefEditor.putInt("three3", value);
        prefEditor.commit();
    }

    public static int getThree() {
        int val = preferences.getInt("three3", 0);
        return val;
    }

    public static void putThree1(int value) {
        prefEditor.putInt("three1", value);
        prefEditor.commit();
    }

    public static int getThree1() {
        int val = preferences.getInt("three1", 0);
        return val;
    }

    public static void put_score(int Value) {
        prefEditor.putInt("score", Value);
        prefEditor.commit();
    }

    public static int get_score() {
        int val = preferences.getInt("score", 0);
        return val;
    }

    public static void putSelect(int Value) {
        prefEditor.putInt("select", Value);
        prefEditor.commit();
    }

    public static int getSelect() {
        int val = preferences.getInt("select", 0);
        return val;
    }

    public static void putPosition(int Value) {
        prefEditor.putInt("pos", Value);
        prefEditor.commit();
    }

    public static int getPosition() {
        int val = preferences.getInt("pos", 0);
        return val;
    }

    /**
     * Uses the same "txt" key as putGameText and getGameText, so a write through either setter is
     * returned by both getters.
     */
    public static void puttxt(int value) {
        prefEditor.putInt("txt", value);
        prefEditor.commit();
    }

    public static int gettxt() {
        int val = preferences.getInt("txt", 0);
        return val;
    }

    public static void putSelectFor_TwoPlayer(int pselect) {
        prefEditor.putInt("tp", pselect);
        prefEditor.commit();
    }

    public static int getSelectFor_TwoPlayer() {
        int val = preferences.getInt("tp", 0);
        return val;
    }

    public static void putPositionFor_TwoPlayer(int postwo) {
        prefEditor.putInt("postwo", postwo);
        prefEditor.commit();
    }

    public static int getPositionFor_TwoPlayer() {
        int val = preferences.getInt("postwo", 0);
        return val;
    }

    public static void putPositionFor_Second(int sec) {
        prefEditor.putInt("sec", sec);
        prefEditor.commit();
    }

    public static int getPositionFor_Second() {
        int val = preferences.getInt("sec", 0);
        return val;
    }

    public static void putWins(int poswin) {
        prefEditor.putInt("win", poswin);
        prefEditor.commit();
    }

    public static void putStart(int start) {
        prefEditor.putInt("start", start);
        prefEditor.commit();
    }

    public static int getStart() {
        int val = preferences.getInt("start", 0);
        return val;
    }

    public static void putStarttwoplayer(int pstartstp) {
        prefEditor.putInt("pstp", pstartstp);
        prefEditor.commit();
    }

    public static int getStarttwoplayer() {
        int val = preferences.getInt("pstp", 0);
        return val;
    }

    /**
     * Stored under the key "test", which getWinLine reads back.
     */
    public static void putWinLine(int winLine) {
        prefEditor.putInt("test", winLine);
        prefEditor.commit();
    }

    public static int getWinLine() {
        int val = preferences.getInt("test", 0);
        return val;
    }

    public static void putRefresh(int pRefresh) {
        prefEditor.putInt("refresh", pRefresh);
        prefEditor.commit();
    }

    public static int getRefresh() {
        int val = preferences.getInt("refresh", 0);
        return val;
    }

    public static void putbool(boolean pbool) {
        prefEditor.putBoolean("t", pbool);
        prefEditor.commit();
    }

    public static boolean getbool() {
        // Reads false until something is saved, as does getboolFor_singlePlayer under its own key.
        return preferences.getBoolean("t", false);
    }

    public static void putbool_maintainvar(int pmaintainvar) {
        prefEditor.putInt("maintain", pmaintainvar);
        prefEditor.commit();
    }

    public static int getbool_maintainvar() {
        int val = preferences.getInt("maintain", 0);
        return val;
    }

    public static void putboolFor_singlePlayer(boolean pboolsingle) {
        prefEditor.putBoolean("pfsp", pboolsingle);
        prefEditor.commit();
    }

    public static boolean getboolFor_singlePlayer() {
        return preferences.getBoolean("pfsp", false);
    }

    public static void putbool_maintainvarFor_singlePlayer(int pmaintainvarsingle) {
        prefEditor.putInt("pmfsp", pmaintainvarsingle);
        prefEditor.commit();
    }

    public static int getbool_maintainvarFor_singlePlayer() {
        int val = preferences.getInt("pmfsp", 0);
        return val;
    }

    public static void putRate(boolean check) {
        prefEditor.putBoolean("rate", check);
        prefEditor.commit();
    }

    public static boolean getRate() {
        return preferences.getBoolean("rate", false);
    }

    public static void putgameCount(int gameCount) {
        prefEditor.putInt("gc", gameCount);
        prefEditor.commit();
    }

    public static int getgameCount() {
        int gameCount = preferences.getInt("gc", 0);
        return gameCount;
    }

    public static void putcancle(int cancle) {
        prefEditor.putInt("cancle", cancle);
        prefEditor.commit();
    }

    public static int getcancle() {
        int total = preferences.getInt("cancle", 0);
        return total;
    }

    public static void putsingle_player(int total) {
        prefEditor.putInt("sing_player", total);
        prefEditor.commit();
    }

    public static int getsingle_player() {
        int val = preferences.getInt("sing_player", 0);
        return val;
    }

    public static void putRating_count(int Rating_count) {
        prefEditor.putInt("rating_count", Rating_count);
        prefEditor.commit();
    }

    public static int getRating_count() {
        int Rating_count = preferences.getInt("rating_count", 0);
        return Rating_count;
    }

    public static void PUTSTARWIN(boolean value) {
        prefEditor.putBoolean("stars", value);
        prefEditor.commit();
    }

    public static boolean GETSTARWIN() {
        return preferences.getBoolean("stars", false);
    }

    public static void PUTHEARTWIN(boolean value) {
        prefEditor.putBoolean("heartheart", value);
        prefEditor.commit();
    }

    public static boolean GETHEARTWIN() {
        return preferences.getBoolean("heartheart", false);
    }

    public static void PUTEASYMODE(boolean value) {
        prefEditor.putBoolean("easymode", value);
        prefEditor.commit();
    }

    public static boolean GETEASYMODE() {
        return preferences.getBoolean("easymode", false);
    }

    public static void PUTMEDIUMMODE(boolean value) {
        prefEditor.putBoolean("mediummode", value);
        prefEditor.commit();
    }

    public static boolean GETMEDIUMMODE() {
        return preferences.getBoolean("mediummode", false);
    }

    public static void PUTHARDMODE(boolean value) {
        prefEditor.putBoolean("hardmode", value);
        prefEditor.commit();
    }

    public static boolean GETHARDMODE() {
        return preferences.getBoolean("hardmode", false);
    }

    /**
     * Each win and loss count is a whole int with no increment helper. To raise a count, a caller
     * reads it, adds one and writes the result back; for example, reading 4 means writing 5.
     */
    public static void PUTWIN_FOR_EASY(int value) {
        prefEditor.putInt("easy_win", value);
        prefEditor.commit();
    }

    public static int GETWIN_FOR_EASY() {
        int val = preferences.getInt("easy_win", 0);
        return val;
    }

    public static void PUTLOSS_FOR_EASY(int value) {
        prefEditor.putInt("easy_loss", value);
        prefEditor.commit();
    }

    public static int GETLOSS_FOR_EASY() {
        int val = preferences.getInt("easy_loss", 0);
        return val;
    }

    public static void PUTWIN_FOR_MEDIUM(int value) {
        prefEditor.putInt("medium_win", value);
        prefEditor.commit();
    }

    public static int GETWIN_FOR_MEDIUM() {
        int val = preferences.getInt("medium_win", 0);
        return val;
    }

    public static void PUTLOSS_FOR_MEDIUM(int value) {
        prefEditor.putInt("medium_loss", value);
        prefEditor.commit();
    }

    public static int GETLOSS_FOR_MEDIUM() {
        int val = preferences.getInt("medium_loss", 0);
        return val;
    }

    public static void PUTWIN_FOR_HARD(int value) {
        prefEditor.putInt("hard_win", value);
        prefEditor.commit();
    }

    public static int GETWIN_FOR_HARD() {
        int val = preferences.getInt("hard_win", 0);
        return val;
    }

    public static void PUTLOSS_FOR_HARD(int value) {
        prefEditor.putInt("hard_loss", value);
        prefEditor.commit();
    }

    public static int GETLOSS_FOR_HARD() {
        int val = preferences.getInt("hard_loss", 0);
        return val;
    }

    public static void PUT_STAR_WIN(int value) {
        prefEditor.putInt("star_win_value", value);
        prefEditor.commit();
    }

    public static int GET_STAR_WIN() {
        int val = preferences.getInt("star_win_value", 0);
        return val;
    }

    public static void PUT_HEART_WIN(int value) {
        prefEditor.putInt("heart_win_value", value);
        prefEditor.commit();
    }

    public static int GET_HEART_WIN() {
        int val = preferences.getInt("heart_win_value", 0);
        return val;
    }

    public static void SetLevelWin(int value) {
        prefEditor.putInt("lvlwin", value);
        prefEditor.commit();
    }

    public static int GetLevelWin() {
        // Reads 140 when nothing has been saved, under "lvlwin", a separate key from the one
        // behind GETLEVEL.
        int val = preferences.getInt("lvlwin", 140);
        return val;
    }


    public static void putFour(int value) {
        prefEditor.putInt("four", value);
        prefEditor.commit();
    }

    public static int getFour() {
        int val = preferences.getInt("four", 0);
        return val;
    }

    public static void putFour1(int value) {
        prefEditor.putInt("four1", value);
        prefEditor.commit();
    }

    public static int getFour1() {
        int val = preferences.getInt("four1", 0);
        return val;
    }

    public static void putFive(int value) {
        prefEditor.putInt("five", value);
        prefEditor.commit();
    }

    public static int getFive() {
        int val = preferences.getInt("five", 0);
        return val;
    }

    public static void putSix1(int value) {
        prefEditor.putInt("six1", value);
        prefEditor.commit();
    }

    public static int getSix1() {
        int val = preferences.getInt("six1", 0);
        return val;
    }

    public static void putSeven1(int value) {
        prefEditor.putInt("seven1", value);
        prefEditor.commit();
    }

    public static int getSeven1() {
        int val = preferences.getInt("seven1", 0);
        return val;
    }

    public static void put_Gametype_for(int value) {
        prefEditor.putInt("_for", value);
        prefEditor.commit();
    }

    public static int get_Gametype_for() {
        int val = preferences.getInt("_for", 0);
        return val;
    }

    public static void Put_Playernameone(String value) {
        prefEditor.putString("strname", value);
        prefEditor.commit();
    }

    public static String Get_Playernameone() {
        // Returns "YOU" until a name is saved; after that, the saved string is returned as stored.
        String Value = preferences.getString("strname", "YOU");
        return Value;
    }

    public static void Put_Playernametwo(String value) {
        prefEditor.putString("strcomputer", value);
        prefEditor.commit();
    }


    public static String Get_Playernametwo() {
        // Returns "Computer" until a second player name is saved.
        String Value = preferences.getString("strcomputer", "Computer");
        return Value;
    }

    public static void PutAds(boolean value) {
        prefEditor.putBoolean("Ads", value);
        prefEditor.commit();
    }

    public static boolean GetAds() {
        // Reads false until true is saved. The key is "Ads", separate from "adremove" behind
        // GetAdRemove, so the two flags never affect each other.
        return preferences.getBoolean("Ads", false);
    }

    public static void PutRateingCount(int value) {
        prefEditor.putInt("ratecount", value);
        prefEditor.commit();
    }

    public static int GetRateingCount() {
        int val = preferences.getInt("ratecount", 0);
        return val;
    }

    public static void PutMusic(boolean value) {
        prefEditor.putBoolean("music", value);
        prefEditor.commit();
    }

    public static boolean GetMusic() {
        // A key that was never saved reads as true, so music counts as on by default.
        return preferences.getBoolean("music", true);
    }

    /**
     * Order matters here. appContext and preferences must be set before any code calls a static
     * accessor or posts a notification. mShare must be set before the instance methods are used.
     */
    @Override
    public void onCreate() {
        // The superclass call comes first, before any of this class's own setup.
        super.onCreate();
        appContext = this;

        timeString = "";

        // MODE_PRIVATE keeps this file readable only by this app. Every static getter and setter
        // depends on this assignment.
        preferences = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
        prefEditor = preferences.edit();

        // Only the setup done by creating the analytics instance is wanted; the returned object is
        // not kept.
        FirebaseAnalytics.getInstance(this);

        mManager = new PreferenceManager();
        // Uses the application context, so this store is not tied to the lifetime of any Activity.
        mShare = getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // The three ad SDKs are set up here, during Application startup, so they are initialised
        // before any Activity of the app is created.
        setUpGoogleAdMobPreRequisite();
        setUpFacebookAdPreRequisite();
        setUpAppNextAdPreRequisite();
    }

    private void setUpGoogleAdMobPreRequisite() {
        // Starts AdMob initialisation without waiting for it. The completion callback does
        // nothing, so startup continues at once.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("YOUR_ADMOB_TEST_DEVICE_ID");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The test-device list applies to ad requests made after this call; listed devices receive
        // test ads.
        MobileAds.setRequestConfiguration(configuration);
    }

    private void setUpFacebookAdPreRequisite() {
        // Initialises the Audience Network SDK, then registers one test device hash so that device
        // receives test ads.
        AudienceNetworkAds.initialize(getApplicationContext());
        AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_HASH");
    }

    private void setUpAppNextAdPreRequisite() {
        Appnext.init(getApplicationContext());
    }

    /**
     * Binds the singleton and mShare from any Context. It calls getApplicationContext so the store
     * does not keep an Activity alive. The earlier singleton is replaced, but references to it
     * still work, because every instance reads the same static mShare.
     */
    public static void init(Context context) {
        mManager = new PreferenceManager();
        mShare = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the singleton lazily, without locking, and does not open mShare. Its instance
     * methods therefore throw NullPointerException unless onCreate or init has already run.
     */
    public static PreferenceManager getInstance() {
        if (mManager == null) {
            mManager = new PreferenceManager();
        }
        return mManager;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once, so a following get sees them, and writes to
        // disk in the background, unlike the commit used by the static setters.
        mShare.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mShare.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mShare.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false here.
        return mShare.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean value) {
        // Only this overload lets the caller choose the default. For example, on a fresh install
        // getBoolean(k, true) returns true where getBoolean(k) returns false.
        return mShare.getBoolean(key, value);
    }

    public int getInt(String key) {
        // A missing key reads as 0, and getLong returns 0L in the same case.
        return mShare.getInt(key, 0);
    }

    public long getLong(String key) {
        return mShare.getLong(key, 0L);
    }

    public void putString(String key, String value) {
        mShare.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns an empty string, not null, for a missing key, unlike
        // LoginPreferenceManager.GetStringData.
        return mShare.getString(key, "");
    }

    public void puFloat(String key, float value) {
        // Every value is logged at error level before it is stored.
        Log.e("value---->", "puFloat: " + value);
        mShare.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key) {
        // A missing key reads as 0.0f.
        return mShare.getFloat(key, 0.0f);
    }

}
