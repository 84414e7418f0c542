/*
 * Runs a tic-tac-toe screen with nine cells in three rows of three. onCreate binds the cell images
 * to board indices 0–8, row by row. Each cell's ButtonClickListener plays a move into the
 * TicTacToe5 board through setMove or setMove1 and asks checkForWinner for the outcome. In
 * single-player mode it answers at once with the computer's move. A finished game sets mGameOver
 * to block taps, then delayed Handler posts show a tie or result dialog and start a fresh board.
 * The result dialogs update PreferenceManager counters and pick the next game activity from the
 * stored level, either directly on retry or through OpenLevel, which may show an interstitial
 * first.
 */
package board.tictactoe.glow.lite.Three_Cross_Three;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import board.tictactoe.glow.lite.Five_Cross_Five.Activity_Game_Five;
import board.tictactoe.glow.lite.Four_Cross_four.Activity_Game_Four;
import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.Seven_Cross_Seven.Activity_Game_Seven;
import board.tictactoe.glow.lite.Six_Cross_Six.Activity_Game_Six;
import board.tictactoe.glow.lite.adManager.AdsProviders.AdmobAdManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.AppNextAdsManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.FacebookAdsManager;
import board.tictactoe.glow.lite.adManager.Events.AdEventListener;
import board.tictactoe.glow.lite.adManager.utils.Constant;
import board.tictactoe.glow.lite.adManager.utils.Utils;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.utils.Constant_two;
import board.tictactoe.glow.lite.utils.PreferenceManager;
import board.tictactoe.glow.lite.utils.SoundManager;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * One activity holds both the view bindings and the game flow. The fields below last for one
 * screen instance, while levels, scores and settings persist through static PreferenceManager
 * calls.
 */
public class Activity_Game_Three extends Activity {

    /**
     * Games won by each side in single-player mode; only ButtonClickListener's single-player win
     * branches increment them.
     */
    private int mPlayerOneCounter = 0;
    private int mPlayerTwoCounter = 0;

    /**
     * Decides which side opens the next single-player game. startNewGame flips it every time, so
     * the computer makes the first move on every second game.
     */
    private boolean mPlayerOneFirst = true;
    /**
     * Copied from the gameType argument in startNewGame. ButtonClickListener uses it to choose
     * between an automatic computer reply and alternating turns between two humans.
     */
    private boolean mIsSinglePlayer = false;
    /**
     * Two-player turn tracker: true means the next tap places 'X'. It flips after every move that
     * leaves the game open, and the win branches set it so the side that lost opens the next game.
     */
    private boolean mIsPlayerOneTurn = true;
    /**
     * Set when a game ends and cleared by startNewGame. While it is true every cell tap is
     * ignored, which blocks moves during the delay before the dialog and the fresh board appear.
     */
    private boolean mGameOver = false;

    /**
     * Cell images indexed row by row: 0 is top-left, 4 the centre, 8 bottom-right. The index is
     * also the location passed to the board's setMove and returned by getComputerMove.
     */
    private ImageView[] mBoardButtons;
    private Button mNewGame;

    /**
     * Board model. The only instance calls made on it here are clearBoard, setMove, checkForWinner
     * and getComputerMove.
     */
    private TicTacToe5 mGame;
    RelativeLayout relmain;
    int pos, pos1, pos2;
    TextView txtuserone, txtusertwo;
    ImageButton btnhome, btnnext_lvl;
    int scorr;
    Typeface tp;
    TextView txt_level;
    /**
     * maintainvar_forSingle and single_store together decide whether single-player moves use
     * setMove1 instead of setMove. leveValue is written by OpenLevel and read by
     * navigateNextScreen to pick the next activity.
     */
    int maintainvar, game, maintainvar_forSingle, leveValue;
    /**
     * Cell container views, separate from the images in mBoardButtons. win_pos paints three of
     * them for the winning line, and set_color restores all nine.
     */
    View top_left, top_center, top_right, mid_left, mid_center, mid_right,
            bottom_left, bottom_center, bottom_right;
    /**
     * In two-player mode store decides which result code each winner gets (see the win branches).
     * single_store is used only to choose between setMove and setMove1.
     */
    Boolean store, single_store;
    /**
     * Static flag read when a move is drawn with the delayed heart animation. If it is true 200 ms
     * after the move, the drawing is skipped.
     */
    public static boolean gametie;
    /**
     * Recomputed from getsingle_player() == 1 before every level change and passed on as the
     * gameType extra of the next activity.
     */
    boolean singleplayer = false;
    /**
     * Read once from the gameType extra. It drives the first game and every restart from
     * GameRestartLevel.
     */
    boolean mGameType;
    String name, oppo, f_name, s_name;
    SoundManager mSound_manager;
    Vibrator mvVibrator;
    ImageView btn_setting, btn_restarts;

    /**
     * Reads the launch extras and stored settings, binds the views, prepares the board and starts
     * the first game. Banner loading comes last, after the board is playable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; otherwise the lookups find
        // nothing.
        setContentView(R.layout.activity_game_three);
        mSound_manager = new SoundManager(getApplicationContext());
        mvVibrator = (Vibrator) getApplicationContext().getSystemService(
                Context.VIBRATOR_SERVICE);
        // The gameType extra is required. getExtras() is used directly, so an Intent started
        // without any extras fails here.
        Bundle extraz = getIntent().getExtras();
        mGameType = extraz.getBoolean("gameType");
        // These settings are read once per activity instance, so changes made on another screen
        // only apply after the activity is created again.
        store = PreferenceManager.getbool();

        Intent intent = getIntent();
        f_name = intent.getStringExtra("name");
        s_name = intent.getStringExtra("oppo");

        game = PreferenceManager.get_Game();

        btnhome = findViewById(R.id.btnhome);
        maintainvar = PreferenceManager.getbool_maintainvar();
        maintainvar_forSingle = PreferenceManager
                .getbool_maintainvarFor_singlePlayer();
        single_store = PreferenceManager.getboolFor_singlePlayer();
        relmain = findViewById(R.id.mainrel);
        // Applies the bundled rounded font to every TextView under the main layout. Only the
        // typeface changes, so text set later on these views keeps the font.
        overrideFonts(getApplicationContext(), relmain);
        txt_level = findViewById(R.id.lvl_no);
        txt_level.setText("Level : " + PreferenceManager.GETLEVEL());
        top_left = findViewById(R.id.top_left);
        top_center = findViewById(R.id.top_center);
        top_right = findViewById(R.id.top_right);
        mid_left = findViewById(R.id.mid_left);
        mid_center = findViewById(R.id.mid_center);
        mid_right = findViewById(R.id.mid_right);
        bottom_left = findViewById(R.id.bottom_left);
        bottom_center = findViewById(R.id.bottom_center);
        bottom_right = findViewById(R.id.bottom_right);

        scorr = PreferenceManager.get_score();

        // Sized by the board class. The nine assignments that follow must fill every slot, because
        // startNewGame calls methods on each element.
        mBoardButtons = new ImageView[TicTacToe5.getBOARD_SIZE()];

        // Index order must match the board's numbering: the three top cells are 0–2, the middle
        // row 3–5, the bottom row 6–8.
        mBoardButtons[0] = findViewById(R.id.top_left1);

        mBoardButtons[1] = findViewById(R.id.top_center1);

        mBoardButtons[2] = findViewById(R.id.top_right1);

        mBoardButtons[3] = findViewById(R.id.mid_left1);

        mBoardButtons[4] = findViewById(R.id.mid_center1);

        mBoardButtons[5] = findViewById(R.id.mid_right1);

        mBoardButtons[6] = findViewById(R.id.bottom_left1);

        mBoardButtons[7] = findViewById(R.id.bottom_center1);

        mBoardButtons[8] = findViewById(R.id.bottom_right1);

        txtuserone = findViewById(R.id.player_one);
        txtusertwo = findViewById(R.id.player_two);

        // Value 1 labels a human-versus-computer game and 2 a game between two humans; any other
        // value leaves the layout's own texts.
        if (PreferenceManager.getsingle_player() == 1) {
            txtuserone.setText("You");
            txtusertwo.setText("Computer");
        } else if (PreferenceManager.getsingle_player() == 2) {
            txtuserone.setText("One Player");
            txtusertwo.setText("Two Player");
        }

        pos = PreferenceManager.getPosition();
        pos1 = PreferenceManager.getPositionFor_TwoPlayer();
        pos2 = PreferenceManager.getPositionFor_Second();

        // The board must exist before startNewGame, which clears it and, on a computer-first game,
        // asks it for a move.
        mGame = new TicTacToe5(getApplicationContext());

        startNewGame(mGameType);
        // The home button and the system back key both go through the exit confirmation, so
        // leaving the game always needs a Yes tap.
        btnhome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundManager.Button_click();
                DialogGameLevelExit();
            }
        });

        btn_setting = findViewById(R.id.btn_setting);
        btn_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenSettingDialog();
            }
        });

        btn_restarts = findViewById(R.id.btn_restarts);
        // Restart asks for confirmation first; only its Yes button resets the board.
        btn_restarts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameRestartLevel();
            }
        });
        // The banner is requested after the board is set up, so a slow or failing ad load cannot
        // delay play.
        showBannerAd();
    }

    /**
     * Hides the banner container, then asks the manager for the configured platform to load a
     * banner into it. The container becomes visible only from onAdLoaded, so an unknown platform,
     * missing configuration or failed load leaves it hidden.
     */
    private void showBannerAd() {
        RelativeLayout relBannerAdContainer = findViewById(R.id.adView);
        relBannerAdContainer.setVisibility(View.GONE);
        try {
            // The platform match is case-insensitive, so "admob" and "ADMOB" both take the first
            // branch. Any exception from the lookups or managers is caught below and only printed,
            // leaving the banner hidden.
            String adPlatform = PreferenceManager.getInstance().getString("ads_plat_form");
            if (adPlatform != null && !TextUtils.isEmpty(adPlatform)) {
                if (adPlatform.equalsIgnoreCase("Admob")) {
                    // Each branch needs its configuration object. When it is null no request is
                    // made and the container stays GONE.
                    if (Constant.googleAd != null) {
                        AdmobAdManager admobAdManager = new AdmobAdManager(this);
                        admobAdManager.LoadBanner(this, relBannerAdContainer, Constant.googleAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                relBannerAdContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                } else if (adPlatform.equalsIgnoreCase("Facebook")) {
                    if (Constant.facebookAd != null) {
                        FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                        facebookAdsManager.LoadBannerAd(this, relBannerAdContainer, Constant.facebookAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                relBannerAdContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                } else if (adPlatform.equalsIgnoreCase("Appnext")) {
                    if (Constant.appnextAd != null) {
                        AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                        appNextAdsManager.LoadBannerAd(this, relBannerAdContainer, Constant.appnextAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                relBannerAdContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a level code 3–7 to its settings. It stores leveValue for navigateNextScreen,
     * recomputes singleplayer, writes goal and game values to PreferenceManager, then starts the
     * ad-then-navigate flow. Any other code does nothing.
     */
    public void OpenLevel(int score) {
        switch (score) {
            case 3: {
                // Set first because navigateNextScreen may run later, from an ad-closed callback,
                // and reads only this field to choose the activity.
                leveValue = 3;
                singleplayer = PreferenceManager.getsingle_player() == 1;
                // Values stored per code: 3 → goal 3, games 30; 4 → goal 3, games 40, plus
                // put_Gametype_for(2); 5 → goal 4, games 50; 6 → goal 5, game text 59, games 61; 7
                // → goal 5, game text 79, games 71. All of them are written before navigation
                // begins.
                PreferenceManager.PUTGOAL(3);
                PreferenceManager.putGames(30);
                navigateSecondScreenWithAd();
            }
            break;
            case 4: {
                leveValue = 4;
                singleplayer = PreferenceManager.getsingle_player() == 1;
                PreferenceManager.PUTGOAL(3);
                PreferenceManager.put_Gametype_for(2);
                PreferenceManager.putGames(40);
                navigateSecondScreenWithAd();
            }
            break;
            case 5: {
                leveValue = 5;
                singleplayer = PreferenceManager.getsingle_player() == 1;
                PreferenceManager.PUTGOAL(4);
                PreferenceManager.putGames(50);
                navigateSecondScreenWithAd();
            }
            break;
            case 6: {
                leveValue = 6;

                PreferenceManager.PUTGOAL(5);
                PreferenceManager.putGameText(59);

                singleplayer = PreferenceManager.getsingle_player() == 1;

                PreferenceManager.putGames(61);
                navigateSecondScreenWithAd();
            }
            break;
            case 7: {
                leveValue = 7;
                PreferenceManager.PUTGOAL(5);
                PreferenceManager.putGameText(79);
                PreferenceManager.putGames(71);
                singleplayer = PreferenceManager.getsingle_player() == 1;
                navigateSecondScreenWithAd();
            }
            break;

        }
    }

    /**
     * Calls navigateNextScreen directly when no interstitial is due, no platform is set, the
     * platform is neither Admob nor Appnext, the configuration is missing, the ad is not ready, or
     * an exception is thrown. Otherwise navigation happens only from the shown ad's close or error
     * callback.
     */
    private void navigateSecondScreenWithAd() {
        try {
            // Utils decides whether an interstitial is due. setShowedInterstitialTime records each
            // actual show, so a level change soon after one may skip the ad.
            if (Utils.isTimeToShowInterstitial()) {
                String adPlatform = PreferenceManager.getInstance().getString("ads_plat_form");
                if (adPlatform != null && !TextUtils.isEmpty(adPlatform)) {
                    if (adPlatform.equalsIgnoreCase("Admob")) {
                        if (Constant.googleAd != null) {
                            AdmobAdManager admobAdManager = new AdmobAdManager(this);
                            if (admobAdManager.getInterstitialAd() != null) {
                                if (admobAdManager.getInterstitialAd().isLoaded()) {
                                    // The progress overlay is dismissed by the posted runnable
                                    // 1000 ms later, while the Admob ad is shown at once.
                                    admobAdManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            admobAdManager.dismissProgress();
                                        }
                                    }, 1000);
                                    Utils.setShowedInterstitialTime();
                                    admobAdManager.getInterstitialAd().show();
                                    // Navigation waits for this listener. On close the next
                                    // interstitial is requested before moving on, so a later call
                                    // can find one loaded.
                                    admobAdManager.getInterstitialAd().setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            admobAdManager.loadInterstitialAd(Activity_Game_Three.this, Constant.googleAd.getInterstitial_id());

                                            navigateNextScreen();

                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            admobAdManager.dismissProgress();
                                            navigateNextScreen();
                                        }
                                    });
                                } else {
                                    // The ad exists but is not ready: request a fresh one for
                                    // later and leave at once instead of waiting.
                                    admobAdManager.dismissProgress();
                                    admobAdManager.loadInterstitialAd(Activity_Game_Three.this, Constant.googleAd.getInterstitial_id());
                                    navigateNextScreen();
                                }
                            } else {
                                admobAdManager.dismissProgress();
                                admobAdManager.loadInterstitialAd(Activity_Game_Three.this, Constant.googleAd.getInterstitial_id());
                                navigateNextScreen();
                            }
                        } else {
                            navigateNextScreen();
                        }
                    } else if (adPlatform.equalsIgnoreCase("Appnext")) {
                        if (Constant.appnextAd != null) {
                            AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                            if (appNextAdsManager.getInterstitialAd() != null) {
                                if (appNextAdsManager.getInterstitialAd().isAdLoaded()) {
                                    // Unlike the Admob branch, Appnext shows the ad only after the
                                    // 1000 ms progress delay and records the show time then. The
                                    // callbacks below are registered immediately, before the show.
                                    appNextAdsManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.getInterstitialAd().showAd();
                                            Utils.setShowedInterstitialTime();
                                        }
                                    }, 1000);
                                    appNextAdsManager.getInterstitialAd().setOnAdLoadedCallback(new OnAdLoaded() {
                                        @Override
                                        public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {

                                        }
                                    });
                                    appNextAdsManager.getInterstitialAd().setOnAdClosedCallback(new OnAdClosed() {
                                        @Override
                                        public void onAdClosed() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.loadInterstitialAd(Activity_Game_Three.this, Constant.appnextAd.getInterstitial_id());

                                            navigateNextScreen();
                                        }
                                    });
                                    // An Appnext ad error still moves on to the next level after
                                    // clearing the overlay.
                                    appNextAdsManager.getInterstitialAd().setOnAdErrorCallback(new OnAdError() {
                                        @Override
                                        public void adError(String s) {
                                            appNextAdsManager.dismissProgress();
                                            navigateNextScreen();
                                        }
                                    });
                                } else {
                                    appNextAdsManager.dismissProgress();
                                    appNextAdsManager.loadInterstitialAd(Activity_Game_Three.this, Constant.appnextAd.getInterstitial_id());
                                    navigateNextScreen();
                                }
                            } else {
                                appNextAdsManager.dismissProgress();
                                appNextAdsManager.loadInterstitialAd(Activity_Game_Three.this, Constant.appnextAd.getInterstitial_id());
                                navigateNextScreen();
                            }
                        } else {
                            navigateNextScreen();
                        }
                    } else {
                        // Any other platform value, Facebook included, navigates without an
                        // interstitial on this path.
                        navigateNextScreen();
                    }

                } else {
                    navigateNextScreen();
                }
            } else {
                navigateNextScreen();
            }
        } catch (Exception e) {
            // An exception at any point still navigates, so an ad SDK failure does not stop the
            // level change.
            navigateNextScreen();
            e.printStackTrace();
        }
    }

    /**
     * Starts the activity for the code in leveValue, passing singleplayer as gameType plus the
     * name and oppo fields. Code 3 reopens this same class with FLAG_ACTIVITY_CLEAR_TOP, codes 4–7
     * open Activity_Game_Four to Activity_Game_Seven, and any other value starts nothing.
     */
    private void navigateNextScreen() {
        if (leveValue == 3) {
            Intent intent = new Intent(Activity_Game_Three.this,
                    Activity_Game_Three.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 0);
        } else if (leveValue == 4) {
            Intent intent = new Intent(Activity_Game_Three.this,
                    Activity_Game_Four.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            startActivityForResult(intent, 0);
        } else if (leveValue == 5) {
            Intent intent = new Intent(Activity_Game_Three.this,
                    Activity_Game_Five.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            startActivityForResult(intent, 0);
        } else if (leveValue == 6) {
            Intent intent = new Intent(Activity_Game_Three.this,
                    Activity_Game_Six.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            startActivityForResult(intent, 0);
        } else if (leveValue == 7) {
            Intent intent = new Intent(Activity_Game_Three.this,
                    Activity_Game_Seven.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Depth-first walk: containers recurse into their children, and leaf TextViews (Button
     * included, as a TextView subclass) get the asset font, each built by its own createFromAsset
     * call. Each call has its own try, so a failure on one view leaves that view unchanged and the
     * walk goes on with its siblings.
     */
    private void overrideFonts(Context context, View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(
                        context.getAssets(), "Arial Rounded Bold.ttf"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets model and view for a new game. It clears the board, re-enables all cells, attaches
     * fresh listeners and restores the empty-cell background, then decides who opens. It needs
     * mGame and mBoardButtons to exist.
     */
    private void startNewGame(boolean isSinglePlayer) {
        mIsSinglePlayer = isSinglePlayer;

        mGame.clearBoard();

        for (int i = 0; i < mBoardButtons.length; i++) {
            mBoardButtons[i].setEnabled(true);
            // A new listener per cell per game. Each captures only its index, so replacing them
            // carries no state over from the last game.
            mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
            mBoardButtons[i].setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.borderone));

        }

        // In single-player mode the opener flag alternates between games. On the games where it
        // was false, the computer's move is made and drawn before the player's first tap.
        if (mIsSinglePlayer) {
            // Worked sequence starting from true: game 1 sets false and the player opens; game 2
            // sees false, places the computer's '0' and sets true; game 3 lets the player open
            // again.
            if (mPlayerOneFirst) {
                mPlayerOneFirst = false;
            } else {
                // Drawn through setMove even when single-player taps use setMove1; both run the
                // same drawing sequence.
                setMove('0', mGame.getComputerMove());

                mPlayerOneFirst = true;
            }
        } else {
            // In two-player games only this flag flips; mIsPlayerOneTurn decides which mark a tap
            // places.
            mPlayerOneFirst = !mPlayerOneFirst;
        }
        // Cleared last, after any computer opening move, so the previous game's lock holds until
        // the new board is fully prepared.
        mGameOver = false;

    }

    /**
     * super is not called, so back never finishes the activity directly; the exit dialog decides.
     */
    @Override
    public void onBackPressed() {

        DialogGameLevelExit();
    }

    /**
     * Records the move in the board, disables the cell, then animates its image: 'X' shows star
     * frames 01–04 and any other mark shows heart frames 01–04. Each frame is posted 80 ms after
     * the one before, so with no extra delay they land at 80, 160, 240 and 320 ms.
     */
    private void setMove(char player, final int location) {
        mGame.setMove(player, location);

        // ButtonClickListener checks this disabled state with isEnabled, so a played cell rejects
        // taps even before its animation starts.
        mBoardButtons[location].setEnabled(false);
        if (player == 'X') {
            SoundManager.Click();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBoardButtons[location].setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.star_01));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mBoardButtons[location]
                                    .setBackgroundDrawable(getResources()
                                            .getDrawable(R.drawable.star_02));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mBoardButtons[location]
                                            .setBackgroundDrawable(getResources()
                                                    .getDrawable(
                                                            R.drawable.star_03));
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mBoardButtons[location]
                                                    .setBackgroundDrawable(getResources()
                                                            .getDrawable(
                                                                    R.drawable.star_04));

                                        }
                                    }, 80);

                                }
                            }, 80);

                        }
                    }, 80);

                }
            }, 80);
        } else if (PreferenceManager.GetGameType() == false) {
            // When GetGameType() is false the heart frames start straight away, with the same 80
            // ms steps as the star frames.
            SoundManager.Click();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBoardButtons[location]
                            .setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.heart_01));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mBoardButtons[location]
                                    .setBackgroundDrawable(getResources()
                                            .getDrawable(R.drawable.heart_02));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mBoardButtons[location]
                                            .setBackgroundDrawable(getResources()
                                                    .getDrawable(
                                                            R.drawable.heart_03));
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mBoardButtons[location]
                                                    .setBackgroundDrawable(getResources()
                                                            .getDrawable(
                                                                    R.drawable.heart_04));

                                        }
                                    }, 80);

                                }
                            }, 80);

                        }
                    }, 80);

                }
            }, 80);

        } else {
            // Otherwise the whole sequence waits 200 ms and is dropped if gametie is true at that
            // point. The click sounds at 200 ms and the frames land at 280, 360, 440 and 520 ms
            // after the move.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (gametie != true) {
                        SoundManager.Click();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mBoardButtons[location]
                                        .setBackgroundDrawable(getResources()
                                                .getDrawable(
                                                        R.drawable.heart_01));
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mBoardButtons[location]
                                                .setBackgroundDrawable(getResources()
                                                        .getDrawable(
                                                                R.drawable.heart_02));
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mBoardButtons[location]
                                                        .setBackgroundDrawable(getResources()
                                                                .getDrawable(
                                                                        R.drawable.heart_03));
                                                new Handler()
                                                        .postDelayed(
                                                                new Runnable() {
                                                                    public void run() {
                                                                        mBoardButtons[location]
                                                                                .setBackgroundDrawable(getResources()
                                                                                        .getDrawable(
                                                                                                R.drawable.heart_04));

                                                                    }
                                                                }, 80);

                                            }
                                        }, 80);

                                    }
                                }, 80);

                            }
                        }, 80);

                    }
                }
            }, 200);

        }

    }

    /**
     * Same model update, cell disabling and frame timings as setMove. ButtonClickListener uses it
     * for single-player moves when maintainvar_forSingle is 2 and single_store is true.
     */
    private void setMove1(char player, final int location) {

        mGame.setMove(player, location);

        mBoardButtons[location].setEnabled(false);
        if (player == 'X') {
            SoundManager.Click();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBoardButtons[location].setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.star_01));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mBoardButtons[location]
                                    .setBackgroundDrawable(getResources()
                                            .getDrawable(R.drawable.star_02));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mBoardButtons[location]
                                            .setBackgroundDrawable(getResources()
                                                    .getDrawable(
                                                            R.drawable.star_03));
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mBoardButtons[location]
                                                    .setBackgroundDrawable(getResources()
                                                            .getDrawable(
                                                                    R.drawable.star_04));

                                        }
                                    }, 80);
                                }
                            }, 80);
                        }
                    }, 80);

                }
            }, 80);
        } else if (PreferenceManager.GetGameType() == false) {
            SoundManager.Click();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBoardButtons[location]
                            .setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.heart_01));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mBoardButtons[location]
                                    .setBackgroundDrawable(getResources()
                                            .getDrawable(R.drawable.heart_02));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mBoardButtons[location]
                                            .setBackgroundDrawable(getResources()
                                                    .getDrawable(
                                                            R.drawable.heart_03));
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mBoardButtons[location]
                                                    .setBackgroundDrawable(getResources()
                                                            .getDrawable(
                                                                    R.drawable.heart_04));

                                        }
                                    }, 80);

                                }
                            }, 80);

                        }
                    }, 80);

                }
            }, 80);
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (gametie != true) {
                        SoundManager.Click();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mBoardButtons[location]
                                        .setBackgroundDrawable(getResources()
                                                .getDrawable(
                                                        R.drawable.heart_01));
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mBoardButtons[location]
                                                .setBackgroundDrawable(getResources()
                                                        .getDrawable(
                                                                R.drawable.heart_02));
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mBoardButtons[location]
                                                        .setBackgroundDrawable(getResources()
                                                                .getDrawable(
                                                                        R.drawable.heart_03));
                                                new Handler()
                                                        .postDelayed(
                                                                new Runnable() {
                                                                    public void run() {
                                                                        mBoardButtons[location]
                                                                                .setBackgroundDrawable(getResources()
                                                                                        .getDrawable(
                                                                                                R.drawable.heart_04));

                                                                    }
                                                                }, 80);

                                            }
                                        }, 80);

                                    }
                                }, 80);

                            }
                        }, 80);

                    }
                }
            }, 200);

        }

    }

    /**
     * Highlights the winning line from PreferenceManager.getWinLine(). Values 1–3 are the top,
     * middle and bottom rows, 4–6 the left, centre and right columns, 7 the top-left to
     * bottom-right diagonal and 8 the other diagonal. Any other value paints nothing. The three
     * containers get one opaque colour, which set_color later replaces.
     */
    public void win_pos() {
        int winLine = PreferenceManager.getWinLine();

        if (winLine == 1) {
            this.top_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.top_center
                    .setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.top_right.setBackgroundColor(Color.argb(255, 110, 165, 228));
        } else if (winLine == 2) {
            this.mid_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.mid_center.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.mid_right.setBackgroundColor(Color.argb(255, 110, 165, 228));
        } else if (winLine == 3) {
            this.bottom_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.bottom_center.setBackgroundColor(Color.argb(255, 110, 165,
                    228));
            this.bottom_right.setBackgroundColor(Color.argb(255, 110, 165, 228));
        } else if (winLine == 4) {
            this.top_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.mid_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.bottom_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
        } else if (winLine == 5) {
            this.top_center
                    .setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.mid_center.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.bottom_center.setBackgroundColor(Color.argb(255, 110, 165,
                    228));
        } else if (winLine == 6) {
            this.top_right.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.mid_right.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.bottom_right.setBackgroundColor(Color.argb(255, 110, 165, 228));
        } else if (winLine == 7) {
            this.top_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.mid_center.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.bottom_right
                    .setBackgroundColor(Color.argb(255, 110, 165, 228));
        } else if (winLine == 8) {
            this.top_right.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.mid_center.setBackgroundColor(Color.argb(255, 110, 165, 228));
            this.bottom_left.setBackgroundColor(Color.argb(255, 110, 165, 228));
        }

    }

    /**
     * Restores the boxboader background on all nine containers, removing any win_pos highlight. It
     * runs when a result dialog is shown and in the single-player reset posts.
     */
    public void set_color() {
        this.top_left.setBackgroundResource(R.drawable.boxboader);
        this.top_center.setBackgroundResource(R.drawable.boxboader);
        this.top_right.setBackgroundResource(R.drawable.boxboader);
        this.mid_left.setBackgroundResource(R.drawable.boxboader);
        this.mid_center.setBackgroundResource(R.drawable.boxboader);
        this.mid_right.setBackgroundResource(R.drawable.boxboader);
        this.bottom_left.setBackgroundResource(R.drawable.boxboader);
        this.bottom_center.setBackgroundResource(R.drawable.boxboader);
        this.bottom_right.setBackgroundResource(R.drawable.boxboader);

    }

    /**
     * Vibrates for 100 ms after a two-player move if the vibration setting is on. The setting is
     * read on every call, so a change in the settings dialog applies to the next move;
     * single-player moves never call this.
     */
    public void SetVibration() {

        if (PreferenceManager.GetVibration()) {

            mvVibrator.vibrate(100);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Shows the tie dialog with the running heart and star totals. showInterstitialAd runs first,
     * so a due Facebook interstitial appears 1000 ms later on top of it. Neither button resets the
     * board: ButtonClickListener has already scheduled startNewGame, so Restart only closes the
     * dialog.
     */
    public void GameTies() {
        showInterstitialAd();
        final Dialog dialog = new Dialog(Activity_Game_Three.this,
                R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_gametie);
        SoundManager.Tie();

        RelativeLayout relmain = dialog
                .findViewById(R.id.layout_main);
        overrideFonts(getApplicationContext(), relmain);
        TextView txtplayerone = dialog.findViewById(R.id.txt_playerone);
        TextView txtplayertwo = dialog.findViewById(R.id.txt_playertwo);
        ImageView btnhome = dialog.findViewById(R.id.iv_btnhome);
        ImageView btnrestart = dialog
                .findViewById(R.id.iv_btnrestart);
        TextView lvl_f_score = dialog.findViewById(R.id.lvl_f_score);
        TextView lvl_S_score = dialog.findViewById(R.id.lvl_S_score);
        TextView txt_dialogword = dialog
                .findViewById(R.id.txt_playagain);
        lvl_f_score.setText(" : " + PreferenceManager.GET_HEART_WIN());
        lvl_S_score.setText(" : " + PreferenceManager.GET_STAR_WIN());


        // The labels here follow the static Screen_Home.IsSinglePlayer, while onCreate and
        // GameLevelWin use getsingle_player().
        if (Screen_Home.IsSinglePlayer) {
            txtplayerone.setText("You");
            txtplayertwo.setText("Computer");
        } else {
            txtplayerone.setText("One Player");
            txtplayertwo.setText("Two Player");
        }


        txt_dialogword.setText("Game Tie !");

        btnrestart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SoundManager.Button_click();
                dialog.dismiss();

            }
        });

        btnhome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SoundManager.Button_click();
                // Home opens Screen_Home without the FLAG_ACTIVITY_CLEAR_TOP flag that the exit
                // dialog uses.
                Intent i = new Intent(getApplicationContext(), Screen_Home.class);

                startActivity(i);
            }
        });

        // The show is skipped if the activity is finishing, because the delayed posts that call
        // this can fire after the user has left the screen.
        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Confirmation for the home button and the back key. No only dismisses; Yes opens Screen_Home
     * with FLAG_ACTIVITY_CLEAR_TOP. The dialog is not cancelable, so the user must tap one of the
     * two texts.
     */
    public void DialogGameLevelExit() {
        final Dialog dialog = new Dialog(Activity_Game_Three.this,
                R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_gameexit);
        RelativeLayout relexit = dialog
                .findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), relexit);
        TextView txt_no = dialog.findViewById(R.id.txt_no);
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);

        txt_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(getApplicationContext(), Screen_Home.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Restart confirmation. Yes starts a new game in the mode read at launch and leaves score and
     * level counters untouched. Because startNewGame flips the opener flag, each restart also
     * changes who opens.
     */
    public void GameRestartLevel() {
        final Dialog dialog = new Dialog(Activity_Game_Three.this,
                R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_restartlevel);
        RelativeLayout relexit = dialog
                .findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), relexit);
        TextView txt_no = dialog.findViewById(R.id.txt_no);
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);

        txt_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the reset so the new board is visible as soon as
                // startNewGame finishes.
                startNewGame(mGameType);
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Builds the result dialog 1500 ms after the call. The interstitial attempt runs first, so its
     * own 1000 ms delayed show happens before the dialog appears. result 2 is the heart result
     * (congratulation, heart count, win counters, level progress). result 3 is the star result ("Try
     * Again", star count, loss counters). Any other value shows the dialog without changing any
     * counters.
     */
    public void GameLevelWin(final int result) {
        showInterstitialAd();
        // This 1500 ms adds to the 1000 ms post in ButtonClickListener, so the dialog appears
        // about 2500 ms after the winning tap.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                final Dialog dialog = new Dialog(
                        Activity_Game_Three.this, R.style.GdxTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                colorDrawable.setAlpha(100);

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(colorDrawable);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.setContentView(R.layout.dialog_gamelose);
                SoundManager.Win();

                RelativeLayout relones = dialog
                        .findViewById(R.id.relones);
                RelativeLayout reltwos = dialog
                        .findViewById(R.id.reltwos);

                // Both views get the 1200 ms rotation, but startAnimation below replaces
                // iv_animone's with this 1500 ms one. The result branch then shows only one of the
                // two views.
                Animation slowRotation = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.rotetion);
                slowRotation.setDuration(1500);
                RelativeLayout relmain = dialog
                        .findViewById(R.id.layout_main);
                overrideFonts(getApplicationContext(), relmain);
                final RelativeLayout iv_animatworel = dialog
                        .findViewById(R.id.iv_animatworel);

                ImageView iv_animone = dialog
                        .findViewById(R.id.iv_animone);
                Animation rotation = AnimationUtils.loadAnimation(
                        Activity_Game_Three.this,
                        R.anim.rotetion);
                rotation.setDuration(1200);
                iv_animone.setAnimation(rotation);
                iv_animatworel.setAnimation(rotation);

                TextView txtplayerone = dialog
                        .findViewById(R.id.txt_playerone);
                TextView txtplayertwo = dialog
                        .findViewById(R.id.txt_playertwo);
                ImageView btnhomes = dialog
                        .findViewById(R.id.iv_btnhomes);
                ImageView btnrestarts = dialog
                        .findViewById(R.id.iv_btnrestarts);

                ImageView btnhome = dialog
                        .findViewById(R.id.iv_btnhome);
                ImageView btnrestart = dialog
                        .findViewById(R.id.iv_btnrestart);
                ImageView btnnext_lvl = dialog
                        .findViewById(R.id.iv_btnnext);
                TextView lvl_f_score = dialog
                        .findViewById(R.id.lvl_f_score);
                TextView lvl_S_score = dialog
                        .findViewById(R.id.lvl_S_score);
                TextView txt_dialogword = dialog
                        .findViewById(R.id.txt_playagain);
                iv_animone.startAnimation(slowRotation);

                if (PreferenceManager.getsingle_player() == 1) {
                    txtplayerone.setText("You");
                    txtplayertwo.setText("Computer");
                } else {
                    txtplayerone.setText("One Player");
                    txtplayertwo.setText("Two Player");
                }

                // Star result: adds one star win and one loss for the first difficulty flag that
                // is set, checked in the order easy, medium, hard. With none set, only the star
                // total changes.
                if (result == 3) {
                    iv_animone.setVisibility(View.GONE);
                    iv_animatworel.setVisibility(View.VISIBLE);
                    PreferenceManager
                            .PUT_STAR_WIN(PreferenceManager.GET_STAR_WIN() + 1);
                    txt_dialogword.setText("Try Again");
                    reltwos.setVisibility(View.VISIBLE);
                    relones.setVisibility(View.GONE);
                    if (PreferenceManager.GETEASYMODE()) {

                        PreferenceManager
                                .PUTLOSS_FOR_EASY(PreferenceManager
                                        .GETLOSS_FOR_EASY() + 1);
                    } else if (PreferenceManager.GETMEDIUMMODE()) {

                        PreferenceManager
                                .PUTLOSS_FOR_MEDIUM(PreferenceManager
                                        .GETLOSS_FOR_MEDIUM() + 1);
                    } else if (PreferenceManager.GETHARDMODE()) {

                        PreferenceManager
                                .PUTLOSS_FOR_HARD(PreferenceManager
                                        .GETLOSS_FOR_HARD() + 1);
                    }


                } else if (result == 2) {
                    // Heart result: adds one heart win, advances the level-win progress and adds
                    // one win for the active difficulty, checked in the same order as the loss
                    // counters.
                    SoundManager.Win_Line();

                    iv_animone.setVisibility(View.VISIBLE);
                    iv_animatworel.setVisibility(View.GONE);
                    PreferenceManager
                            .PUT_HEART_WIN(PreferenceManager.GET_HEART_WIN() + 1);
                    txt_dialogword.setText("Congratulation");
                    reltwos.setVisibility(View.GONE);
                    relones.setVisibility(View.VISIBLE);
                    System.out.println("===>>>"
                            + PreferenceManager.GETLEVEL() + "====>>"
                            + PreferenceManager.GetLevelWin());
                    // Progress grows only while the current level is ahead of it, and by one per
                    // call. Playing level 5 with 4 recorded gives 5; replaying level 3 afterwards
                    // leaves it at 5.
                    if (PreferenceManager.GETLEVEL() > PreferenceManager
                            .GetLevelWin()) {
                        PreferenceManager
                                .SetLevelWin(PreferenceManager.GetLevelWin() + 1);
                    }

                    if (PreferenceManager.GETEASYMODE()) {

                        PreferenceManager
                                .PUTWIN_FOR_EASY(PreferenceManager
                                        .GETWIN_FOR_EASY() + 1);
                    } else if (PreferenceManager.GETMEDIUMMODE()) {

                        PreferenceManager
                                .PUTWIN_FOR_MEDIUM(PreferenceManager
                                        .GETWIN_FOR_MEDIUM() + 1);
                    } else if (PreferenceManager.GETHARDMODE()) {

                        PreferenceManager
                                .PUTWIN_FOR_HARD(PreferenceManager
                                        .GETWIN_FOR_HARD() + 1);
                    }
                }

                // The totals are written after the counters above change, so they already include
                // this game.
                lvl_f_score.setText(" : "
                        + PreferenceManager.GET_HEART_WIN());
                lvl_S_score
                        .setText(" : " + PreferenceManager.GET_STAR_WIN());

                // Retry: sets IsRetry on both Constant classes, calls their Level_1, writes
                // PutAds(false) and relaunches the current level through OpenLevelForRetry, which
                // skips the interstitial path.
                btnrestart.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SoundManager.Button_click();
                        {
                            board.tictactoe.glow.lite.utils.Constant.IsRetry = true;
                            Constant_two.IsRetry = true;
                            dialog.dismiss();

                        }

                        SoundManager.Button_click();
                        dialog.dismiss();
                        PreferenceManager.PutAds(false);
                        board.tictactoe.glow.lite.utils.Constant.Level_1();
                        Constant_two.Level_1();
                        board.tictactoe.glow.lite.utils.Constant.Level_1();
                        Constant_two.Level_1();
                        OpenLevelForRetry();
                    }
                });

                btnhomes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        SoundManager.Button_click();
                        Intent i = new Intent(getApplicationContext(), Screen_Home.class);
                        startActivity(i);
                    }
                });

                // Second restart button, running the same retry sequence as btnrestart.
                btnrestarts.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SoundManager.Button_click();
                        {
                            dialog.dismiss();
                            PreferenceManager.PutAds(false);
                            board.tictactoe.glow.lite.utils.Constant.IsRetry = true;
                            Constant_two.IsRetry = true;
                            board.tictactoe.glow.lite.utils.Constant.Level_1();
                            Constant_two.Level_1();
                            board.tictactoe.glow.lite.utils.Constant.Level_1();
                            Constant_two.Level_1();

                            OpenLevelForRetry();
                        }

                    }
                });

                btnhome.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        SoundManager.Button_click();
                        Intent i = new Intent(getApplicationContext(), Screen_Home.class);

                        startActivity(i);
                    }
                });

                // Next level: the level number is raised first so GetLevelopens uses the new
                // number. Finishing level 9 stores 10, which maps to code 5 and
                // Activity_Game_Five.
                btnnext_lvl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SoundManager.Button_click();
                        {
                            PreferenceManager
                                    .PUTLEVEL(PreferenceManager.GETLEVEL() + 1);
                            board.tictactoe.glow.lite.utils.Constant.IsRetry = false;
                            Constant_two.IsRetry = false;
                            GetLevelopens();
                            dialog.dismiss();
                        }

                    }
                });

                // set_color runs only when the dialog is actually shown, clearing the win
                // highlight behind it.
                if (!isFinishing()) {
                    set_color();
                    dialog.show();
                }

            }
        }, 1500);

    }


    /**
     * Relaunches the activity for the stored level at once, using the same ranges as
     * GetLevelopens: 1 → this class with CLEAR_TOP, 2–9 → Activity_Game_Four, 10–20 →
     * Activity_Game_Five, 21–33 → Activity_Game_Six, 34–140 → Activity_Game_Seven. Levels outside
     * 1–140 start nothing. None of the branches writes the games value or leveValue that OpenLevel
     * sets.
     */
    public void OpenLevelForRetry() {

        System.out.println("====>>>GETLEVEL==>>" + PreferenceManager.GETLEVEL());
        if (PreferenceManager.GETLEVEL() == 1) {
            singleplayer = PreferenceManager.getsingle_player() == 1;
            PreferenceManager.PUTGOAL(3);
            Intent intent = new Intent(getApplicationContext(),
                    Activity_Game_Three.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 0);
        } else if (PreferenceManager.GETLEVEL() >= 2
                && PreferenceManager.GETLEVEL() <= 9) {
            singleplayer = PreferenceManager.getsingle_player() == 1;
            Intent intent = new Intent(getApplicationContext(),
                    Activity_Game_Four.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            PreferenceManager.put_Gametype_for(2);

            startActivityForResult(intent, 0);

        } else if (PreferenceManager.GETLEVEL() >= 10
                && PreferenceManager.GETLEVEL() <= 20) {
            singleplayer = PreferenceManager.getsingle_player() == 1;
            Intent intent = new Intent(getApplicationContext(),
                    Activity_Game_Five.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            startActivityForResult(intent, 0);
        } else if (PreferenceManager.GETLEVEL() >= 21
                && PreferenceManager.GETLEVEL() <= 33) {
            singleplayer = PreferenceManager.getsingle_player() == 1;

            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(59);

            Intent intent = new Intent(getApplicationContext(),
                    Activity_Game_Six.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            startActivityForResult(intent, 0);
        } else if (PreferenceManager.GETLEVEL() >= 34
                && PreferenceManager.GETLEVEL() <= 140) {
            singleplayer = PreferenceManager.getsingle_player() == 1;

            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(79);

            Intent intent = new Intent(getApplicationContext(),
                    Activity_Game_Seven.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Turns the stored level into an OpenLevel code: 1 → 3, 2–9 → 4, 10–20 → 5, 21–33 → 6, 34–140
     * → 7. Level 21, for example, gives 6 and opens Activity_Game_Six after any interstitial.
     * Levels below 1 or above 140 do nothing, so the player stays on this screen.
     */
    public void GetLevelopens() {
        if (PreferenceManager.GETLEVEL() == 1) {
            OpenLevel(3);
        } else if (PreferenceManager.GETLEVEL() >= 2
                && PreferenceManager.GETLEVEL() <= 9) {
            OpenLevel(4);
        } else if (PreferenceManager.GETLEVEL() >= 10
                && PreferenceManager.GETLEVEL() <= 20) {
            OpenLevel(5);
        } else if (PreferenceManager.GETLEVEL() >= 21
                && PreferenceManager.GETLEVEL() <= 33) {
            OpenLevel(6);
        } else if (PreferenceManager.GETLEVEL() >= 34
                && PreferenceManager.GETLEVEL() <= 140) {
            OpenLevel(7);
        }
    }

    /**
     * Settings dialog with three toggles. Each reads its preference once to draw the switch; a tap
     * flips the stored value and the drawable together, so a second tap restores the first state.
     * Changes are stored at once, and only the close button dismisses the dialog because it is not
     * cancelable.
     */
    public void OpenSettingDialog() {

        final Dialog dialog = new Dialog(this,R.style.GdxTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(200);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_setting);
        dialog.setCancelable(false);

        final ImageView btn_music = dialog.findViewById(R.id.switch_music);
        final ImageView btn_sound = dialog.findViewById(R.id.switch_sound);
        final ImageView btn_vibration = dialog.findViewById(R.id.switch_vibration);
        ImageView btn_close = dialog.findViewById(R.id.btn_close);
        if (PreferenceManager.GetMusic() == true) {
            btn_music
                    .setBackground(getResources().getDrawable(R.drawable.switch_on));
        } else {
            btn_music.setBackground(getResources().getDrawable(R.drawable.switch_off));
        }
        if (PreferenceManager.GetSound() == true) {
            btn_sound
                    .setBackground(getResources().getDrawable(R.drawable.switch_on));
        } else {
            btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_off));
        }

        if (PreferenceManager.GetVibration() == true) {
            btn_vibration
                    .setBackground(getResources().getDrawable(R.drawable.switch_on));
        } else {
            btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_off));
        }

        btn_music.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PreferenceManager.GetMusic() == true) {
                    btn_music.setBackground(getResources().getDrawable(R.drawable.switch_off));
                    PreferenceManager.PutMusic(false);
                } else {
                    btn_music.setBackground(getResources().getDrawable(R.drawable.switch_on));
                    PreferenceManager.PutMusic(true);

                }
            }
        });
        btn_sound.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (PreferenceManager.GetSound() == true) {
                    btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_off));
                    PreferenceManager.PutSound(false);
                } else {
                    btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_on));
                    PreferenceManager.PutSound(true);

                }
            }
        });
        btn_vibration.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PreferenceManager.GetVibration() == true) {
                    btn_vibration
                            .setBackground(getResources().getDrawable(R.drawable.switch_off));
                    PreferenceManager.PutVibration(false);
                } else {
                    btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_on));
                    PreferenceManager.PutVibration(true);
                }
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        if (!isFinishing()) {

            dialog.show();
        }
    }

    /**
     * Tap handler for one cell, holding that cell's index; all game logic for a move runs here.
     */
    private class ButtonClickListener implements View.OnClickListener {
        int location;

        public ButtonClickListener(int location) {
            this.location = location;
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored after a game ends, until startNewGame clears mGameOver, and on
            // cells already played, which setMove disabled.
            if (!mGameOver) {
                if (mBoardButtons[location].isEnabled()) {
                    if (mIsSinglePlayer) {

                        // In single-player games the player's mark is always 'X' and the
                        // computer's is '0'.
                        if (maintainvar_forSingle == 2) {
                            if (single_store == true) {
                                setMove1('X', location);
                            } else {
                                setMove('X', location);
                            }

                        } else {
                            setMove('X', location);
                        }

                        // Outcome codes as this listener handles them: 0 means the game goes on, 1
                        // a tie, 2 an 'X' win, and anything else a '0' win.
                        int winner = mGame.checkForWinner();
                        if (winner == 0) {

                            // The computer replies in the same tap, and only when the player's
                            // move left the game open. Its result is checked again, so a computer
                            // win or a tie on its move is caught.
                            int move = mGame.getComputerMove();

                            if (maintainvar_forSingle == 2) {
                                if (single_store == true) {
                                    setMove1('0', move);
                                } else {
                                    setMove('0', move);
                                }

                            } else {
                                setMove('0', move);
                            }

                            winner = mGame.checkForWinner();
                        }

                        if (winner == 0) {

                        } else if (winner == 1) {
                            // Tie: the board is locked, the tie dialog shows after 1000 ms and a
                            // fresh board starts at 2500 ms.
                            mGameOver = true;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    GameTies();
                                }
                            }, 1000);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    set_color();
                                    startNewGame(mIsSinglePlayer);
                                }
                            }, 2500);

                        } else if (winner == 2) {

                            win_pos();
                            // get_Game() values 31 and 30 each bump their own PreferenceManager
                            // counter; any other value bumps neither.
                            if (PreferenceManager.get_Game() == 31) {

                                PreferenceManager
                                        .putThree1(PreferenceManager.getThree1() + 1);

                            } else if (PreferenceManager.get_Game() == 30) {
                                PreferenceManager
                                        .putThree(PreferenceManager.getThree() + 1);
                            }

                            mPlayerOneCounter++;
                            mGameOver = true;
                            // Each single-player win adds 20 to the stored score, so 100 becomes
                            // 120.
                            PreferenceManager.put_score(PreferenceManager
                                    .get_score() + 20);
                            // The dialog is posted at 1000 ms and GameLevelWin waits 1500 ms more,
                            // so it shows at about 2500 ms. The reset below runs at the same time,
                            // clearing the highlight and the board behind the dialog.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    GameLevelWin(2);
                                }
                            }, 1000);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    set_color();
                                    startNewGame(mIsSinglePlayer);
                                }
                            }, 2500);

                        } else {// computer player win the game.
                            // A computer win shows result 3 with the same 1000 ms and 2500 ms
                            // timings, and adds no score.
                            win_pos();
                            mPlayerTwoCounter++;
                            mGameOver = true;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    GameLevelWin(3);
                                }
                            }, 1000);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    startNewGame(mIsSinglePlayer);
                                    set_color();
                                }
                            }, 2500);

                        }
                    }
                    else {
                        // Two-player: the mark comes from whose turn it is, not from the cell.
                        if (mIsPlayerOneTurn) {
                            setMove('X', location);
                            SetVibration();
                        } else {
                            setMove('0', location);
                            SetVibration();
                        }

                        int winner = mGame.checkForWinner();
                        // The turn flips only on moves that leave the game open, so after a tie
                        // the side that made the last move also opens the next game.
                        if (winner == 0) {
                            if (mIsPlayerOneTurn == false) {
                                mIsPlayerOneTurn = true;
                            } else {
                                mIsPlayerOneTurn = false;
                            }

                        } else if (winner == 1) {
                            // Tie: PUTWINGAME(0), then the dialog at 1000 ms. The board resets at
                            // 4000 ms, later than after a win.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    PreferenceManager.PUTWINGAME(0);
                                    GameTies();
                                }
                            }, 1000);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    startNewGame(mIsSinglePlayer);
                                }
                            }, 4000);
                            // mGameOver is set after the posts are queued but still blocks the
                            // next tap, because the posted runnables cannot run before this
                            // handler returns.
                            mGameOver = true;
                        } else if (winner == 2) {
                            win_pos();
                            mGameOver = true;
                            // 'X' won, so the next game opens with '0'. With store true the win is
                            // recorded as PUTWINGAME(1) and shown as result 3; otherwise as
                            // PUTWINGAME(2) with result 2. The '0' branch below swaps the two
                            // result codes.
                            mIsPlayerOneTurn = false;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (store == true) {
                                        PreferenceManager.PUTWINGAME(1);
                                        GameLevelWin(3);
                                    } else {
                                        PreferenceManager.PUTWINGAME(2);
                                        GameLevelWin(2);
                                    }
                                }
                            }, 1000);
                            // The board resets at 3000 ms, about 500 ms after the result dialog
                            // appears.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    startNewGame(mIsSinglePlayer);
                                }
                            }, 3000);

                        } else {
                            win_pos();
                            mGameOver = true;
                            mIsPlayerOneTurn = true;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (store == true) {
                                        PreferenceManager.PUTWINGAME(1);
                                        GameLevelWin(2);
                                    } else {
                                        PreferenceManager.PUTWINGAME(2);
                                        GameLevelWin(3);
                                    }

                                }
                            }, 1000);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    startNewGame(mIsSinglePlayer);
                                }
                            }, 3000);
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows a Facebook interstitial over the current screen when one is due, loaded and not
     * invalidated: the progress overlay appears first, then the ad 1000 ms later. Callers do not
     * wait for it and go on at once. Other platforms do nothing here, and an ad that is not ready
     * only triggers a reload for a later call.
     */
    private void showInterstitialAd() {
        try {
            if (Utils.isTimeToShowInterstitial()) {
                String adPlatform = PreferenceManager.getInstance().getString("ads_plat_form");
                if (adPlatform != null && !TextUtils.isEmpty(adPlatform)) {
                    if (adPlatform.equalsIgnoreCase("Facebook")) {
                        if (Constant.facebookAd != null) {
                            FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                            if (facebookAdsManager.getInterstitialAd() != null) {
                                if (facebookAdsManager.getInterstitialAd().isAdLoaded() && !facebookAdsManager.getInterstitialAd().isAdInvalidated()) {
                                    facebookAdsManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            facebookAdsManager.dismissProgress();
                                            facebookAdsManager.getInterstitialAd().show();
                                            Utils.setShowedInterstitialTime();
                                        }
                                    }, 1000);

                                    // These handlers clear the progress overlay on error or
                                    // dismissal, and request a new ad once this one is dismissed.
                                    facebookAdsManager.getInterstitialAd().buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            facebookAdsManager.dismissProgress();
                                            facebookAdsManager.loadInterstitialAd(Activity_Game_Three.this, Constant.facebookAd.getInterstitial_id());
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            facebookAdsManager.dismissProgress();
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {

                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {

                                        }
                                    });
                                } else {
                                    facebookAdsManager.dismissProgress();
                                    facebookAdsManager.loadInterstitialAd(Activity_Game_Three.this, Constant.facebookAd.getInterstitial_id());
                                }
                            } else {
                                facebookAdsManager.dismissProgress();
                                facebookAdsManager.loadInterstitialAd(Activity_Game_Three.this, Constant.facebookAd.getInterstitial_id());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged, so an ad failure never stops the tie or result dialog
            // that follows the call.
            Log.e("InterstitialAdException", "showInterstitialAd: " + e.toString());
            e.printStackTrace();
        }
    }
}
