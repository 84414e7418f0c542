/*
 * Runs the board screen with 36 cells in six rows: it binds 36 cell images and 36 cell containers,
 * lets a level layout decide which cells are playable, and drives rounds against the computer or
 * between two people through the TicTacToeGame_Six model. onCreate must call MakeLevel, which
 * refills the static Numberofvisible list, before startNewGame, because startNewGame attaches a
 * ButtonClickListener only to cells in that list. Each click goes through setMove and
 * checkForWinner, and a result schedules the tie or result dialog and, later, a board reset. The
 * result dialog's buttons update progress in PreferenceManager and pick the next board from the
 * stored level, passing through an optional interstitial ad before starting that activity.
 */
package board.tictactoe.glow.lite.Six_Cross_Six;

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
import android.view.WindowManager;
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
import board.tictactoe.glow.lite.Three_Cross_Three.Activity_Game_Three;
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

import java.util.ArrayList;

public class Activity_Game_Six extends Activity {

    /**
     * Player names read from preferences in onCreate; navigateNextScreen passes them on as the
     * "name" and "oppo" extras.
     */
    String name, oppo;
    /**
     * Set by OpenLevel and OpenLevelForRetry to whether the stored play mode is 1, then sent as
     * the "gameType" extra to the next board.
     */
    boolean singleplayer = false;
    Vibrator mvVibrator;
    /**
     * The "gameType" extra from the starting intent; startNewGame takes it as the single-player
     * switch for the first round and for restarts made from the restart dialog.
     */
    boolean mGameType;
    /**
     * Target board chosen by OpenLevel or OpenLevelForRetry, from 3 to 7; navigateNextScreen
     * starts the matching activity and starts nothing for any other value.
     */
    int leveValue;
    int mgame;
    /**
     * Cell images stored six per row, so index = 6 × row + column; each index is also the location
     * handed to the model and to ButtonClickListener.
     */
    private ImageView[] mBoardButtons;
    /**
     * Containers behind the cell images, painted by MakeLevel to show which cells are playable and
     * which are blocked.
     */
    private RelativeLayout[] mBoardviews;
    private TicTacToeGame_Six mGame;
    private Button mNewGame;
    /**
     * Win counts kept in memory for single-player rounds only; each new instance of this activity
     * starts them at 0.
     */
    private int mPlayerOneCounter = 0;
    private int mPlayerTwoCounter = 0;
    private boolean mPlayerOneFirst = true;
    /**
     * Copied from the argument of startNewGame; ButtonClickListener reads it to choose between
     * computer play and two-player play.
     */
    private boolean mIsSinglePlayer = false; //player vs player by default
    /**
     * Two-player turn flag, where true means the next move is 'X'. It flips after each move that
     * leaves the game open and is set directly by the winner branches.
     */
    private boolean mIsPlayerOneTurn = true; //X is always player one
    /**
     * True from the moment a result is found until the next startNewGame; ButtonClickListener
     * ignores every click while it is set.
     */
    private boolean mGameOver = false;
    /**
     * Named references to the same 36 containers as mBoardviews, bound in findById; win_pos
     * colours five of them to show a winning line.
     */
    View one, two, three, four, five, six,
            seven, eight, nine, ten, eleven, twelve,
            thirteen, fourteen, fifteen, sixteen, seventeen, eightteen,
            nineteen, twenty, t_one, t_two, t_three, t_four;
    View t_five, t_six, t_seven, t_eight, t_nine, thirty;
    View th_one, th_two, th_three, th_four, th_five, th_six;
    TextView txtuserone, txtusertwo, txt_level;
    ImageButton btnhome, btn_setting;
    ImageView btn_restarts;
    ImageView player_one;
    ImageView player_oppo;
    SoundManager mSound_manager;
    int pos, pos1, pos2, maintainvar, maintainvar_forSingle;
    /**
     * store is read when a two-player game ends and swaps which side gets the win panel and which
     * gets the loss panel.
     */
    Boolean single_store, store;
    String f_name, s_name;
    /**
     * Static, so shared across instances; setMove reads it when drawing a delayed '0' move and
     * skips that drawing while it is true.
     */
    public static boolean gametie = false;
    /**
     * Indices of the playable cells, rebuilt by MakeLevel. Because it is static, it is shared with
     * every instance of this class, including one started by navigateNextScreen for leveValue 6.
     */
    public static ArrayList<Integer> Numberofvisible = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_six);
        // Intent.getExtras() returns null when the starting intent carries no extras, so this
        // screen must be started with an extras bundle. A missing "gameType" key reads as false,
        // which startNewGame treats as two-player play.
        mGameType = getIntent().getExtras().getBoolean("gameType");
        mgame = PreferenceManager.get_GameType_six();
        mSound_manager = new SoundManager(getApplicationContext());
        // findById runs before the board arrays are filled. It binds the same container ids into
        // named fields for win_pos, applies the font to the whole layout and writes the stored
        // player names into the two name labels.
        findById();
        name = PreferenceManager.Get_Playernameone();
        oppo = PreferenceManager.Get_Playernametwo();
        maintainvar = PreferenceManager.getbool_maintainvar();
        maintainvar_forSingle = PreferenceManager.getbool_maintainvarFor_singlePlayer();
        single_store = PreferenceManager.getboolFor_singlePlayer();
        // Of these cached values, store decides the two-player result mapping in
        // ButtonClickListener: when true, winner code 2 shows the "Try Again" panel and any other
        // winner shows "Congratulation".
        store = PreferenceManager.getbool();
        Intent i = getIntent();
        // These extras use the same "name" and "oppo" keys that navigateNextScreen writes when it
        // opens a board.
        f_name = i.getStringExtra("name");
        s_name = i.getStringExtra("oppo");
        txt_level = findViewById(R.id.lvl_no);
        // Shows the stored level once at startup; for example, GETLEVEL() returning 12 gives
        // "Level : 12".
        txt_level.setText("Level : " + PreferenceManager.GETLEVEL());
        txtuserone = findViewById(R.id.player_one);
        txtusertwo = findViewById(R.id.player_two);

        // These labels override the names SetPlayername wrote during findById: mode 1 shows "You"
        // and "Computer", mode 2 shows "One Player" and "Two Player", and any other value keeps
        // the stored names.
        if (PreferenceManager.getsingle_player() == 1) {
            txtuserone.setText("You");
            txtusertwo.setText("Computer");
        } else if (PreferenceManager.getsingle_player() == 2) {
            txtuserone.setText("One Player");
            txtusertwo.setText("Two Player");
        }

        // Both arrays take their length from TicTacToeGame_Six.getBOARD_SIZE(). The lines below
        // fill indices 0 to 35, so that size must be at least 36, or an index exception ends
        // onCreate.
        mBoardButtons = new ImageView[TicTacToeGame_Six.getBOARD_SIZE()];
        mBoardviews = new RelativeLayout[TicTacToeGame_Six.getBOARD_SIZE()];
        // Top row first, six cells per row, so the cell at row r and column c has index 6*r + c.
        // win_pos relies on the same order when it treats indices 0, 6, 12, 18 and 24 as a
        // vertical line.
        mBoardButtons[0] = findViewById(R.id.top_left1);
        mBoardButtons[1] = findViewById(R.id.top_center1);
        mBoardButtons[2] = findViewById(R.id.top_right1);
        mBoardButtons[3] = findViewById(R.id.top_right2);
        mBoardButtons[4] = findViewById(R.id.top_right22);
        mBoardButtons[5] = findViewById(R.id.top_right222);
        mBoardButtons[6] = findViewById(R.id.mid_left1);
        mBoardButtons[7] = findViewById(R.id.mid_center1);
        mBoardButtons[8] = findViewById(R.id.mid_right1);
        mBoardButtons[9] = findViewById(R.id.mid_right1t2);
        mBoardButtons[10] = findViewById(R.id.mid_right1t3);
        mBoardButtons[11] = findViewById(R.id.mid_right1t33);
        mBoardButtons[12] = findViewById(R.id.bottom_left1);
        mBoardButtons[13] = findViewById(R.id.bottom_center1);
        mBoardButtons[14] = findViewById(R.id.bottom_right1);
        mBoardButtons[15] = findViewById(R.id.bottom_right2);
        mBoardButtons[16] = findViewById(R.id.bottom_right3);
        mBoardButtons[17] = findViewById(R.id.bottom_right33);

        mBoardButtons[18] = findViewById(R.id.bottom_to_left1);
        mBoardButtons[19] = findViewById(R.id.bottom_to_center1);
        mBoardButtons[20] = findViewById(R.id.bottom_to_right1);
        mBoardButtons[21] = findViewById(R.id.bottom_to_right2);
        mBoardButtons[22] = findViewById(R.id.bottom_to_right3);
        mBoardButtons[23] = findViewById(R.id.bottom_to_right33);

        mBoardButtons[24] = findViewById(R.id.bottom_to_left1_);
        mBoardButtons[25] = findViewById(R.id.bottom_to_center1_);
        mBoardButtons[26] = findViewById(R.id.bottom_to_right1_);
        mBoardButtons[27] = findViewById(R.id.bottom_to_right2_);
        mBoardButtons[28] = findViewById(R.id.bottom_to_right3_);
        mBoardButtons[29] = findViewById(R.id.bottom_to_right3_to);

        mBoardButtons[30] = findViewById(R.id.bottom_to_left1_to);
        mBoardButtons[31] = findViewById(R.id.bottom_to_center1_to);
        mBoardButtons[32] = findViewById(R.id.bottom_to_right1_to);
        mBoardButtons[33] = findViewById(R.id.bottom_to_right2_to);
        mBoardButtons[34] = findViewById(R.id.bottom_to_right3_too);
        mBoardButtons[35] = findViewById(R.id.bottom_to_right3_to_);

        // mBoardviews[i] is the container behind mBoardButtons[i]. MakeLevel paints it to show
        // whether cell i is playable, and findById binds the same ids into the named fields that
        // win_pos colours.
        mBoardviews[0] = findViewById(R.id.top_left);
        mBoardviews[1] = findViewById(R.id.top_center);
        mBoardviews[2] = findViewById(R.id.top_right);
        mBoardviews[3] = findViewById(R.id.top_rightt);
        mBoardviews[4] = findViewById(R.id.top_righttt);
        mBoardviews[5] = findViewById(R.id.top_rightttt);
        mBoardviews[6] = findViewById(R.id.mid_left);
        mBoardviews[7] = findViewById(R.id.mid_center);
        mBoardviews[8] = findViewById(R.id.mid_right);
        mBoardviews[9] = findViewById(R.id.mid_rightt);
        mBoardviews[10] = findViewById(R.id.mid_righttt);
        mBoardviews[11] = findViewById(R.id.mid_rightttt);
        mBoardviews[12] = findViewById(R.id.bottom_left);
        mBoardviews[13] = findViewById(R.id.bottom_center);
        mBoardviews[14] = findViewById(R.id.bottom_right);
        mBoardviews[15] = findViewById(R.id.bottom_rightt);
        mBoardviews[16] = findViewById(R.id.bottom_righttt);
        mBoardviews[17] = findViewById(R.id.bottom_rightttt);
        mBoardviews[18] = findViewById(R.id.bottom_to_left);
        mBoardviews[19] = findViewById(R.id.bottom_to_center);
        mBoardviews[20] = findViewById(R.id.bottom_to_right);
        mBoardviews[21] = findViewById(R.id.bottom_to_rightt);
        mBoardviews[22] = findViewById(R.id.bottom_to_righttt);
        mBoardviews[23] = findViewById(R.id.bottom_to_rightttt);
        mBoardviews[24] = findViewById(R.id.bottom_to_left_to);
        mBoardviews[25] = findViewById(R.id.bottom_to_center_to);
        mBoardviews[26] = findViewById(R.id.bottom_to_right_to);
        mBoardviews[27] = findViewById(R.id.bottom_to_rightt_to);
        mBoardviews[28] = findViewById(R.id.bottom_to_righttt_to);
        mBoardviews[29] = findViewById(R.id.bottom_to_righttt_to_);
        mBoardviews[30] = findViewById(R.id.bottom_to_left_to_);
        mBoardviews[31] = findViewById(R.id.bottom_to_center_to_);
        mBoardviews[32] = findViewById(R.id.bottom_to_right_to_);
        mBoardviews[33] = findViewById(R.id.bottom_to_rightt_to_);
        mBoardviews[34] = findViewById(R.id.bottom_to_righttt_to__);
        mBoardviews[35] = findViewById(R.id.bottom_to_righttt_to_to);

        // MakeLevel must run before startNewGame below, because startNewGame reads Numberofvisible
        // to decide which cells get click listeners; an empty list would leave every cell without
        // one.
        MakeLevel();
        /**
         * make Level
         */

        mGame = new TicTacToeGame_Six(getApplicationContext());

        /**
         * btn_home click
         */
        btnhome = findViewById(R.id.btnhome);
        // The home button leaves at once, without the confirmation used by the back key.
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an existing Screen_Home in
        // the task, so this game screen does not stay behind it.
        btnhome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                SoundManager.Button_click();
                Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Activity_Game_Six.this.startActivity(intent);
            }
        });

        /**
         * btn_settings click
         */
        btn_setting = findViewById(R.id.btn_setting);
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSettingDialog();

            }
        });
        // The first round uses the "gameType" extra as the single-player switch; mIsSinglePlayer
        // keeps that value for every later reset made from the click handler.
        startNewGame(mGameType);


        btn_restarts = findViewById(R.id.btn_restarts);
        // Restart goes through a confirmation dialog, and only its Yes button calls startNewGame.
        btn_restarts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameRestartLevel();
            }
        });
        // The banner is requested last, after the board is ready, so ad loading does not hold up
        // the first round.
        showBannerAd();
    }

    /**
     * Picks the banner provider from the stored "ads_plat_form" value, compared without regard to
     * case, and loads a banner for "Admob", "Facebook" or "Appnext" when that provider's
     * configuration in Constant is non-null. An unknown platform name, a null configuration or an
     * exception leaves the container hidden.
     */
    private void showBannerAd() {
        RelativeLayout relBannerAdContainer = findViewById(R.id.adView);
        // Hidden before any request so that empty ad space does not show while a banner loads or
        // when none is configured.
        relBannerAdContainer.setVisibility(View.GONE);
        try {
            String adType = PreferenceManager.getInstance().getString("ads_plat_form");
            // A null or empty platform value skips every provider, and the banner stays hidden.
            if (adType != null && !TextUtils.isEmpty(adType)) {
                if (adType.equalsIgnoreCase("Admob")) {
                    if (Constant.googleAd != null) {
                        AdmobAdManager admobAdManager = new AdmobAdManager(this);
                        // The listener is the only path that shows the container: onAdLoaded makes
                        // it visible, and a load error hides it again. The same three-callback
                        // shape repeats for the other two providers below.
                        admobAdManager.LoadBanner(this, relBannerAdContainer, Constant.googleAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                // Load errors are only logged and the container is hidden; the
                                // game itself does not depend on the banner.
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                relBannerAdContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                } else if (adType.equalsIgnoreCase("Facebook")) {
                    if (Constant.facebookAd != null) {
                        FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                        facebookAdsManager.LoadBannerAd(this, relBannerAdContainer, Constant.facebookAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                relBannerAdContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                } else if (adType.equalsIgnoreCase("Appnext")) {
                    if (Constant.appnextAd != null) {
                        AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                        appNextAdsManager.LoadBannerAd(this, relBannerAdContainer, Constant.appnextAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                relBannerAdContainer.setVisibility(View.GONE);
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
     * Prepares the move to the board given by number, from 3 to 7. Each case stores leveValue and
     * singleplayer for navigateNextScreen and writes goal and game values to PreferenceManager;
     * any other number changes nothing.
     */
    public void OpenLevel(int number) {

        switch (number) {
            case 3:
                leveValue = 3;
                // singleplayer is true only when the stored mode is 1. It is sent as the
                // "gameType" extra, the key this screen itself reads in onCreate.
                singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
                PreferenceManager.PUTGOAL(3);
                PreferenceManager.putGames(30);
                break;

            case 4:
                leveValue = 4;
                singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
                PreferenceManager.PUTGOAL(3);
                PreferenceManager.put_Gametype_for(2);
                PreferenceManager.putGames(40);
                break;
            case 5:
                leveValue = 5;
                singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
                PreferenceManager.PUTGOAL(4);
                PreferenceManager.putGames(50);
                // navigateSecondScreenWithAd ends in navigateNextScreen, which reads the leveValue
                // and singleplayer set just above, so both assignments must come first.
                navigateSecondScreenWithAd();
                break;

            case 6:
                leveValue = 6;
                singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
                PreferenceManager.PUTGOAL(5);
                PreferenceManager.putGameText(59);
                PreferenceManager.putGames(61);
                navigateSecondScreenWithAd();
                break;

            case 7:
                leveValue = 7;
                singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
                PreferenceManager.PUTGOAL(5);
                PreferenceManager.putGameText(79);
                PreferenceManager.putGames(71);
                navigateSecondScreenWithAd();
                break;

            default:
                break;
        }
    }

    /**
     * Shows an interstitial before the level change when Utils.isTimeToShowInterstitial() allows
     * it and the stored platform is Admob or Appnext with a ready ad. In every other case, and on
     * any exception, it calls navigateNextScreen at once. When an ad is shown, navigation waits
     * for the ad's closed or error callback, so the next board opens only after the user leaves
     * the ad.
     */
    private void navigateSecondScreenWithAd() {
        try {
            if (Utils.isTimeToShowInterstitial()) {
                String adType = PreferenceManager.getInstance().getString("ads_plat_form");
                if (adType != null && !TextUtils.isEmpty(adType)) {
                    if (adType.equalsIgnoreCase("Admob")) {
                        if (Constant.googleAd != null) {
                            AdmobAdManager admobAdManager = new AdmobAdManager(this);
                            if (admobAdManager.getInterstitialAd() != null) {
                                // isLoaded() decides between showing now and requesting a load for
                                // a later call; an ad that is not ready does not delay the level
                                // change.
                                if (admobAdManager.getInterstitialAd().isLoaded()) {
                                    // The progress overlay is removed by a timer 1000 ms later,
                                    // independent of the ad's own callbacks.
                                    admobAdManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            admobAdManager.dismissProgress();
                                        }
                                    }, 1000);

                                    Utils.setShowedInterstitialTime();
                                    admobAdManager.getInterstitialAd().show();

                                    // Closing the ad requests the next one and then opens the next
                                    // board. A failure reported through this listener also opens
                                    // it, after hiding the progress overlay.
                                    admobAdManager.getInterstitialAd().setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            admobAdManager.loadInterstitialAd(Activity_Game_Six.this, Constant.googleAd.getInterstitial_id());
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
                                    // Ad not ready: hide any overlay, request an ad for a later
                                    // level change and move on without waiting.
                                    admobAdManager.dismissProgress();
                                    admobAdManager.loadInterstitialAd(this, Constant.googleAd.getInterstitial_id());
                                    navigateNextScreen();
                                }

                            } else {
                                admobAdManager.dismissProgress();
                                admobAdManager.loadInterstitialAd(this, Constant.googleAd.getInterstitial_id());
                                navigateNextScreen();
                            }
                        } else {
                            navigateNextScreen();
                        }
                    } else if (adType.equalsIgnoreCase("Appnext")) {
                        if (Constant.appnextAd != null) {
                            AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                            if (appNextAdsManager.getInterstitialAd() != null) {
                                if (appNextAdsManager.getInterstitialAd().isAdLoaded()) {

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
                                        public void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {

                                        }
                                    });
                                    // Closing the ad reloads the next one and opens the next
                                    // board; an ad error opens it as well, so the player is not
                                    // left on this screen.
                                    appNextAdsManager.getInterstitialAd().setOnAdClosedCallback(new OnAdClosed() {
                                        @Override
                                        public void onAdClosed() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.loadInterstitialAd(Activity_Game_Six.this, Constant.appnextAd.getInterstitial_id());
                                            navigateNextScreen();
                                        }
                                    });

                                    appNextAdsManager.getInterstitialAd().setOnAdErrorCallback(new OnAdError() {
                                        @Override
                                        public void adError(String errorMessage) {
                                            appNextAdsManager.dismissProgress();
                                            navigateNextScreen();
                                        }
                                    });

                                } else {
                                    appNextAdsManager.dismissProgress();
                                    appNextAdsManager.loadInterstitialAd(this, Constant.appnextAd.getInterstitial_id());
                                    navigateNextScreen();
                                }
                            } else {
                                appNextAdsManager.dismissProgress();
                                appNextAdsManager.loadInterstitialAd(this, Constant.appnextAd.getInterstitial_id());
                                navigateNextScreen();
                            }
                        } else {
                            navigateNextScreen();
                        }
                    } else {
                        navigateNextScreen();
                    }
                } else {
                    navigateNextScreen();
                }
            } else {
                navigateNextScreen();
            }
        } catch (Exception e) {
            navigateNextScreen();
            e.printStackTrace();
        }
    }

    /**
     * Starts the board activity for leveValue 3 to 7 with request code 0 and the same three extras
     * this screen reads in onCreate ("gameType", "name", "oppo"). Only the Activity_Game_Three
     * intent also sets FLAG_ACTIVITY_CLEAR_TOP. For leveValue 6, a new instance of this same class
     * starts, and it refills the static Numberofvisible list shared with this one.
     */
    private void navigateNextScreen() {
        if (leveValue == 3) {
            Intent i = new Intent(Activity_Game_Six.this, Activity_Game_Three.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(i, 0);
        } else if (leveValue == 4) {
            Intent i = new Intent(Activity_Game_Six.this, Activity_Game_Four.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);
            startActivityForResult(i, 0);
        } else if (leveValue == 5) {
            Intent i = new Intent(Activity_Game_Six.this, Activity_Game_Five.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);

            startActivityForResult(i, 0);
        } else if (leveValue == 6) {
            Intent i = new Intent(Activity_Game_Six.this, Activity_Game_Six.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);

            startActivityForResult(i, 0);
        } else if (leveValue == 7) {
            Intent i = new Intent(Activity_Game_Six.this, Activity_Game_Seven.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);

            startActivityForResult(i, 0);
        }
    }

    /**
     * Marks the playable cells of the level and collects their positions.
     */
    public void MakeLevel() {
        // Level_1() is called first, and then the static list Constant.Level_1 is read once for
        // each cell index.
        board.tictactoe.glow.lite.utils.Constant.Level_1();
        // Numberofvisible is static and rebuilt on each call. Clearing it first keeps indices from
        // piling up when set_color calls this method after every round.
        Numberofvisible.clear();
        // position1 advances together with i, so both name the same cell; the loop runs once per
        // container, 36 times.
        int position1 = 0;
        // Any exception inside the loop is swallowed and stops the marking at that cell. Later
        // cells keep their previous backgrounds and stay out of Numberofvisible, which leaves them
        // unclickable in the next round.
        try {
            for (int i = 0; i < mBoardviews.length; i++) {
                // A value of 1 marks a playable cell: it gets the border drawable and its index
                // joins Numberofvisible. A 0 paints the container with the green colour resource
                // and keeps the cell out of play. Any other value leaves the background as it was
                // and also keeps the cell out. Example: values 1, 0, 1 for cells 0 to 2 put 0 and
                // 2 in the list.
                if (board.tictactoe.glow.lite.utils.Constant.Level_1.get(position1) == 1) {
                    mBoardviews[position1].setBackgroundResource(R.drawable.boxboader);
                    Numberofvisible.add(position1);
                } else if (board.tictactoe.glow.lite.utils.Constant.Level_1.get(position1) == 0) {
                    mBoardviews[position1].setBackgroundColor(getResources().getColor(R.color.green));
                }
                position1 = position1 + 1;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Resets the model and the cell images for a new round. Playable cells get a new
     * ButtonClickListener and the empty cell drawable. setMove disables each occupied cell and
     * this loop re-enables it, which is what reopens cells for the next round; mGameOver is
     * cleared last, reopening the click handler.
     */
    private void startNewGame(boolean isSinglePlayer) {
        mIsSinglePlayer = isSinglePlayer;
        // The model is cleared before any listener is attached, so a click can reach only an empty
        // board.
        mGame.clearBoard();
        for (int i = 0; i < mBoardButtons.length; i++) {
            if (Numberofvisible.contains(i)) {
                mBoardButtons[i].setEnabled(true);
                // A new listener binds the cell's own index, and setOnClickListener also makes the
                // view clickable again after a previous round.
                mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
                mBoardButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.borderone));

            } else {
                // setClickable(false) stops touches on non-playable cells from firing any listener
                // a cell may still hold from an earlier round; their backgrounds stay as MakeLevel
                // painted them.
                mBoardButtons[i].setEnabled(true);
                mBoardButtons[i].setClickable(false);
            }
        }
        // Alternates on each round; the two-player turn order is kept separately in
        // mIsPlayerOneTurn by the click handler.
        mPlayerOneFirst = !mPlayerOneFirst;
        mGameOver = false;
    }

    /**
     * Records the move in the model first and disables the cell at once, so a second tap on it
     * fails the isEnabled test in ButtonClickListener even before its image appears. The image
     * then appears as a four-frame animation posted on the main thread.
     */
    private void setMove(char player, final int location) {

        mGame.setMove(player, location);
        mBoardButtons[location].setEnabled(false);

        // 'X' moves always use the four star frames, 50 ms apart. Each frame posts the next only
        // after it runs, so the last frame lands about 200 ms after the move.
        if (player == 'X') {
            SoundManager.Click();
            /**
             * Star
             */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_01));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_02));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_03));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.star_04));
                                        }
                                    }, 50);
                                }
                            }, 50);
                        }
                    }, 50);
                }
            }, 50);
        } else {
            // For '0' moves, the heart frames come 80 ms apart, with the last near 320 ms, when
            // PreferenceManager.GetGameType() is false. When it is true, the same sequence starts
            // only after a 200 ms wait, so the last frame lands near 520 ms.
            if (!PreferenceManager.GetGameType()) {
                SoundManager.Click();
                /**
                 * Heart
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_01));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_02));

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_03));
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_04));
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
                    @Override
                    public void run() {
                        // gametie is read when the 200 ms wait ends, not when the move is made. If
                        // it is true then, the sound and all four frames are skipped, and the cell
                        // stays disabled with its empty image.
                        if (!gametie) {
                            SoundManager.Click();
                            /**
                             * Heart
                             */
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_01));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_02));

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_03));
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mBoardButtons[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart_04));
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
    }

    /**
     * Besides binding views, this reads three stored positions and gets the vibrator service used
     * by SetVibration. It ends by applying the font and the stored player names, which onCreate
     * then overwrites when the play mode is 1 or 2.
     */
    public void findById() {

        pos = PreferenceManager.getPosition();
        pos1 = PreferenceManager.getPositionFor_TwoPlayer();
        pos2 = PreferenceManager.getPositionFor_Second();

        mvVibrator = (Vibrator) this.getApplicationContext()
                .getSystemService(Context.VIBRATOR_SERVICE);

        // These fields point at the same containers as mBoardviews: one to six are indices 0 to 5,
        // seven to twelve are 6 to 11, thirteen to eightteen are 12 to 17, nineteen, twenty and
        // t_one to t_four are 18 to 23, t_five to t_nine and thirty are 24 to 29, and th_one to
        // th_six are 30 to 35.
        one = findViewById(R.id.top_left);
        two = findViewById(R.id.top_center);
        three = findViewById(R.id.top_right);
        four = findViewById(R.id.top_rightt);
        five = findViewById(R.id.top_righttt);
        six = findViewById(R.id.top_rightttt);

        seven = findViewById(R.id.mid_left);
        eight = findViewById(R.id.mid_center);
        nine = findViewById(R.id.mid_right);
        ten = findViewById(R.id.mid_rightt);
        eleven = findViewById(R.id.mid_righttt);
        twelve = findViewById(R.id.mid_rightttt);

        thirteen = findViewById(R.id.bottom_left);
        fourteen = findViewById(R.id.bottom_center);
        fifteen = findViewById(R.id.bottom_right);
        sixteen = findViewById(R.id.bottom_rightt);
        seventeen = findViewById(R.id.bottom_righttt);
        eightteen = findViewById(R.id.bottom_rightttt);


        nineteen = findViewById(R.id.bottom_to_left);
        twenty = findViewById(R.id.bottom_to_center);
        t_one = findViewById(R.id.bottom_to_right);
        t_two = findViewById(R.id.bottom_to_rightt);
        t_three = findViewById(R.id.bottom_to_righttt);
        t_four = findViewById(R.id.bottom_to_rightttt);
        t_five = findViewById(R.id.bottom_to_left_to);
        t_six = findViewById(R.id.bottom_to_center_to);
        t_seven = findViewById(R.id.bottom_to_right_to);
        t_eight = findViewById(R.id.bottom_to_rightt_to);
        t_nine = findViewById(R.id.bottom_to_righttt_to);
        thirty = findViewById(R.id.bottom_to_righttt_to_);
        th_one = findViewById(R.id.bottom_to_left_to_);
        th_two = findViewById(R.id.bottom_to_center_to_);
        th_three = findViewById(R.id.bottom_to_right_to_);
        th_four = findViewById(R.id.bottom_to_rightt_to_);
        th_five = findViewById(R.id.bottom_to_righttt_to__);
        th_six = findViewById(R.id.bottom_to_righttt_to_to);

        player_one = findViewById(R.id.usersone);
        player_oppo = findViewById(R.id.play_oppo);

        // The font is applied from the root layout down, so every TextView on the screen gets the
        // same face, Buttons included, since Button extends TextView.
        RelativeLayout layout = findViewById(R.id.relmain);
        overrideFonts(getApplicationContext(), layout);
        SetPlayername();
    }

    /**
     * Walks the view tree depth first, testing ViewGroup before TextView, so only leaf TextViews
     * get the typeface. Each call has its own try block, so a failure such as a missing asset is
     * swallowed for that view and the walk goes on with its siblings. The typeface is loaded from
     * assets again for every TextView found.
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "Arial Rounded Bold.ttf"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes the two stored names into the name labels; onCreate overwrites both labels afterwards
     * when the stored play mode is 1 or 2.
     */
    public void SetPlayername() {

        TextView p1 = findViewById(R.id.player_one);
        TextView p2 = findViewById(R.id.player_two);

        p1.setText(PreferenceManager.Get_Playernameone());
        p2.setText(PreferenceManager.Get_Playernametwo());
    }

    /**
     * Repaints every cell container through MakeLevel, which removes any colour win_pos applied,
     * since those fields are the same views. It also rebuilds Numberofvisible before the following
     * startNewGame reads it.
     */
    public void set_color() {
        MakeLevel();
    }

    /**
     * Highlights the winning line stored in preferences.
     */
    public void win_pos() {
        // Codes 1 to 12 cover rows, with two five-cell windows per row: code 2k-1 takes columns 0
        // to 4 and code 2k takes columns 1 to 5 of row k-1. Codes 13 to 24 do the same for
        // columns, 25 to 28 cover diagonals running down to the right, and 29 to 32 cover
        // diagonals running down to the left. Any other code colours nothing.
        int winLine = PreferenceManager.getWinLine();
        if (winLine == 1) {
            // Code 1 is row 0, columns 0 to 4, which are indices 0 to 4; code 2 shifts the same
            // window one column right, to indices 1 to 5.
            one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            four.setBackgroundColor(Color.parseColor("#6EA5E4"));
            five.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 2) {
            two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            four.setBackgroundColor(Color.parseColor("#6EA5E4"));
            five.setBackgroundColor(Color.parseColor("#6EA5E4"));
            six.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 3) {
            seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            ten.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eleven.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 4) {
            eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            ten.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eleven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            twelve.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 5) {
            thirteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fourteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fifteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            sixteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            seventeen.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 6) {
            fourteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fifteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            sixteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            seventeen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eightteen.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 7) {
            nineteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            twenty.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_three.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 8) {
            twenty.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_four.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 9) {
            t_five.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_six.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_nine.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 10) {
            t_six.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            thirty.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 11) {
            th_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_four.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_five.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 12) {
            th_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_four.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_five.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_six.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 13) {
            // Code 13 is column 0, rows 0 to 4, which are indices 0, 6, 12, 18 and 24; code 14 is
            // the same column, rows 1 to 5.
            one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            thirteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            nineteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_five.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 14) {
            seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            thirteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            nineteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_five.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_one.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 15) {
            two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fourteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            twenty.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_six.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 16) {
            eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fourteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            twenty.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_six.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_two.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 17) {
            three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fifteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_seven.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 18) {
            nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fifteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_three.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 19) {
            four.setBackgroundColor(Color.parseColor("#6EA5E4"));
            ten.setBackgroundColor(Color.parseColor("#6EA5E4"));
            sixteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_eight.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 20) {
            ten.setBackgroundColor(Color.parseColor("#6EA5E4"));
            sixteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_four.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 21) {
            five.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eleven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            seventeen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_nine.setBackgroundColor(Color.parseColor("#6EA5E4"));

        } else if (winLine == 22) {
            eleven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            seventeen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_five.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 23) {
            six.setBackgroundColor(Color.parseColor("#6EA5E4"));
            twelve.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eightteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_four.setBackgroundColor(Color.parseColor("#6EA5E4"));
            thirty.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 24) {
            twelve.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eightteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_four.setBackgroundColor(Color.parseColor("#6EA5E4"));
            thirty.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_six.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 25) {
            // Code 25 is the diagonal from row 1, column 0 down to row 5, column 4, which is
            // indices 6, 13, 20, 27 and 34.
            seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fourteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_five.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 26) {
            // Code 26 is the main diagonal, rows 0 to 4, which is indices 0, 7, 14, 21 and 28.
            one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fifteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_nine.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 27) {
            // Code 27 is the main diagonal, rows 1 to 5, which is indices 7, 14, 21, 28 and 35.
            eight.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fifteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_six.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 28) {
            // Code 28 starts at row 0, column 1, which gives indices 1, 8, 15, 22 and 29.
            two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            nine.setBackgroundColor(Color.parseColor("#6EA5E4"));
            sixteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_three.setBackgroundColor(Color.parseColor("#6EA5E4"));
            thirty.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 29) {
            // Code 29 is the first down-left diagonal, starting at row 0, column 4, which gives
            // indices 4, 9, 14, 19 and 24.
            five.setBackgroundColor(Color.parseColor("#6EA5E4"));
            ten.setBackgroundColor(Color.parseColor("#6EA5E4"));
            fifteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            twenty.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_five.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 30) {
            // Code 30 runs down-left from the top-right corner, rows 0 to 4, which gives indices
            // 5, 10, 15, 20 and 25.
            six.setBackgroundColor(Color.parseColor("#6EA5E4"));
            eleven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            sixteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_six.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 31) {
            // Code 31 continues the same diagonal one step lower, rows 1 to 5, which gives indices
            // 10, 15, 20, 25 and 30.
            eleven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            sixteen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_one.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_six.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_one.setBackgroundColor(Color.parseColor("#6EA5E4"));


        } else if (winLine == 32) {
            // Code 32 starts at row 1, column 5, which gives indices 11, 16, 21, 26 and 31.
            twelve.setBackgroundColor(Color.parseColor("#6EA5E4"));
            seventeen.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_two.setBackgroundColor(Color.parseColor("#6EA5E4"));
            t_seven.setBackgroundColor(Color.parseColor("#6EA5E4"));
            th_two.setBackgroundColor(Color.parseColor("#6EA5E4"));

        }
    }

    /**
     * These overrides only call the superclass. No ad, sound or timer is paused or released here,
     * so Handler tasks already posted still run after the activity leaves the foreground.
     */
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
     * Vibrates for 100 ms when the stored vibration setting is on; only two-player moves call it.
     */
    public void SetVibration() {
        if (PreferenceManager.GetVibration()) {
            mvVibrator.vibrate(100);
        }

    }



    /**
     * Back does not finish the screen; it opens the exit confirmation, and only that dialog's Yes
     * button leaves.
     */
    @Override
    public void onBackPressed() {
        DialogGameLevelExit();
    }
    /**
     * Dialog_GameExit Dialog
     */
    public void DialogGameLevelExit() {
        // The black backdrop at alpha 100 of 255, about 39% opacity, dims the board. The dialog
        // cannot be closed by back or by an outside touch, so one of its two buttons must be
        // pressed.
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_gameexit);
        RelativeLayout layout_main = dialog.findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), layout_main);
        final TextView txt_no = dialog.findViewById(R.id.txt_no);
        final TextView txt_yes = dialog.findViewById(R.id.txt_yes);

        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                // Yes returns to Screen_Home with FLAG_ACTIVITY_CLEAR_TOP, the same route the home
                // button takes.
                Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // The dialog is shown only while the activity is not finishing, since showing a window for
        // a finishing activity can fail.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * GameRestartLevel Dialog
     */
    public void GameRestartLevel() {
        // Uses the same dialog setup as the exit confirmation, with the restart layout. Yes starts
        // a fresh round and discards the current board, but leaves the stored scores and level as
        // they are.
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_restartlevel);
        RelativeLayout layout_main = dialog.findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), layout_main);
        final TextView txt_no = dialog.findViewById(R.id.txt_no);
        final TextView txt_yes = dialog.findViewById(R.id.txt_yes);

        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                // startNewGame gets mGameType here and mIsSinglePlayer in the click handler; both
                // hold the same value in this class, since mIsSinglePlayer is assigned only from
                // that argument.
                startNewGame(mGameType);
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows a Facebook interstitial when the stored platform is "Facebook", the timing check in
     * Utils allows it, and the ad is loaded and not invalidated; for every other platform it does
     * nothing. Unlike navigateSecondScreenWithAd, nothing waits for the ad, and callers go
     * straight on to build their dialogs.
     */
    private void showInterstitialAd() {
        try {
            if (Utils.isTimeToShowInterstitial()) {
                String adType = PreferenceManager.getInstance().getString("ads_plat_form");
                if (adType != null && !TextUtils.isEmpty(adType)) {
                    if (adType.equalsIgnoreCase("Facebook")) {
                        if (Constant.facebookAd != null) {

                            FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                            if (facebookAdsManager.getInterstitialAd() != null) {
                                if (facebookAdsManager.getInterstitialAd().isAdLoaded() && !facebookAdsManager.getInterstitialAd().isAdInvalidated()) {

                                    // The ad is shown, and its time recorded, only when the 1000
                                    // ms progress timer fires.
                                    facebookAdsManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            facebookAdsManager.dismissProgress();
                                            facebookAdsManager.getInterstitialAd().show();
                                            Utils.setShowedInterstitialTime();
                                        }
                                    }, 1000);

                                    // Dismissing the ad hides the overlay and requests the next
                                    // one; an error only hides the overlay.
                                    facebookAdsManager.getInterstitialAd().buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            facebookAdsManager.dismissProgress();
                                            facebookAdsManager.loadInterstitialAd(Activity_Game_Six.this, Constant.facebookAd.getInterstitial_id());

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
                                    // With no usable loaded ad, a load is requested so that a
                                    // later call may have one; nothing is shown now.
                                    facebookAdsManager.dismissProgress();
                                    facebookAdsManager.loadInterstitialAd(this, Constant.facebookAd.getInterstitial_id());
                                }
                            } else {
                                facebookAdsManager.dismissProgress();
                                facebookAdsManager.loadInterstitialAd(this, Constant.facebookAd.getInterstitial_id());
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("InterstitialAdException", "showInterstitialAd: " + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Starts the interstitial check and then shows the tie dialog with the stored heart and star
     * totals, neither of which changes on a tie. The restart button only closes the dialog,
     * because the click handler has already scheduled the board reset: 2500 ms after the deciding
     * click in single-player play and 4000 ms in two-player play. The home button goes through the
     * exit confirmation.
     */
    public void GameTies() {
        showInterstitialAd();
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);

        dialog.getWindow().setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_gametie);
        SoundManager.Tie();
        RelativeLayout layout_main = dialog.findViewById(R.id.layout_main);
        overrideFonts(getApplicationContext(), layout_main);
        final TextView txt_playerone = dialog.findViewById(R.id.txt_playerone);
        final TextView txt_playertwo = dialog.findViewById(R.id.txt_playertwo);
        ImageView iv_btnhome = dialog.findViewById(R.id.iv_btnhome);
        ImageView iv_btnrestart = dialog.findViewById(R.id.iv_btnrestart);
        TextView lvl_f_score = dialog.findViewById(R.id.lvl_f_score);
        TextView lvl_S_score = dialog.findViewById(R.id.lvl_S_score);
        TextView txt_playagain = dialog.findViewById(R.id.txt_playagain);

        lvl_f_score.setText(" : " + PreferenceManager.GET_HEART_WIN());
        lvl_S_score.setText(" : " + PreferenceManager.GET_STAR_WIN());
        // The labels here follow Screen_Home.IsSinglePlayer, whereas GameLevelWin and onCreate
        // choose labels from PreferenceManager.getsingle_player().
        if (Screen_Home.IsSinglePlayer) {
            txt_playerone.setText("You");
            txt_playertwo.setText("Computer");
        } else {
            txt_playerone.setText("One Player");
            txt_playertwo.setText("Two Player");
        }
        txt_playagain.setText("Game Tie !");

        iv_btnrestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.Button_click();
                dialog.dismiss();
            }
        });

        iv_btnhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SoundManager.Button_click();
                DialogGameLevelExit();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Chooses the board for the current stored level and goes there through
     * navigateSecondScreenWithAd. Level 1 gives leveValue 3, levels 2 to 9 give 4, 10 to 20 give
     * 5, 21 to 33 give 6, and 34 to 140 give 7. Example: level 15 sets leveValue 5, so
     * navigateNextScreen starts Activity_Game_Five. A level outside 1 to 140 opens nothing.
     */
    public void OpenLevelForRetry() {
        System.out.println("====>>>GETLEVEL==>>" + PreferenceManager.GETLEVEL());
        // GETLEVEL() is read again in each test; the ranges do not overlap, so at most one branch
        // runs.
        if (PreferenceManager.GETLEVEL() == 1) {
            leveValue = 3;
            singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
            PreferenceManager.PUTGOAL(3);
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 2 && PreferenceManager.GETLEVEL() <= 9) {
            leveValue = 4;
            singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
            PreferenceManager.put_Gametype_for(2);
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 10 && PreferenceManager.GETLEVEL() <= 20) {
            leveValue = 5;
            singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 21 && PreferenceManager.GETLEVEL() <= 33) {
            leveValue = 6;
            singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(59);
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 34 && PreferenceManager.GETLEVEL() <= 140) {
            leveValue = 7;
            singleplayer = PreferenceManager.getsingle_player() == 1 ? true : false;
            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(79);
            navigateSecondScreenWithAd();
        }

    }

    /**
     * Builds the result dialog 1500 ms after the call. result 2 shows the "Congratulation" panel and
     * raises the heart count, the level progress and the per-difficulty win counter. result 3 shows
     * the "Try Again" panel and raises the star count and the per-difficulty loss counter. Any
     * other value shows the dialog with only names and scores filled in.
     */
    public void GameLevelWin(final int result) {
        // The win sound plays for every result code, the loss code 3 included, and the
        // interstitial check starts before the delayed dialog is built.
        SoundManager.Win();
        showInterstitialAd();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // The dialog is created inside the delayed task, so it reflects preferences as
                // they are at that moment; isFinishing is checked only just before show.
                final Dialog dialog = new Dialog(Activity_Game_Six.this, R.style.GdxTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable cd = new ColorDrawable(Color.BLACK);
                cd.setAlpha(100);
                dialog.getWindow().setBackgroundDrawable(cd);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.windowAnimations = R.style.DialogAnimation;
                dialog.setContentView(R.layout.dialog_gamelose);

                RelativeLayout relones = dialog.findViewById(R.id.relones);
                RelativeLayout reltwos = dialog.findViewById(R.id.reltwos);
                // Two rotation animations are loaded. rotetionraw_iv, at 1200 ms, is attached to
                // both animated views, and rotetionraw, at 1500 ms, then replaces it on iv_animone
                // through startAnimation.
                Animation rotetionraw = AnimationUtils
                        .loadAnimation(getApplicationContext(),
                                R.anim.rotetion);
                rotetionraw.setDuration(1500);

                RelativeLayout layout_main = dialog.findViewById(R.id.layout_main);
                overrideFonts(getApplicationContext(), layout_main);
                final RelativeLayout iv_animatworel = dialog.findViewById(R.id.iv_animatworel);
                final ImageView iv_animone = dialog.findViewById(R.id.iv_animone);
                Animation rotetionraw_iv = AnimationUtils.loadAnimation(Activity_Game_Six.this, R.anim.rotetion);
                rotetionraw_iv.setDuration(1200);
                iv_animone.setAnimation(rotetionraw_iv);
                iv_animatworel.setAnimation(rotetionraw_iv);
                final TextView txt_playerone = dialog.findViewById(R.id.txt_playerone);
                final TextView txt_playertwo = dialog.findViewById(R.id.txt_playertwo);

                // Both home buttons open the home screen, and both restart buttons end in
                // OpenLevelForRetry, so either panel's buttons behave alike.
                ImageView iv_btnhomes = dialog.findViewById(R.id.iv_btnhomes);
                ImageView iv_btnrestarts = dialog.findViewById(R.id.iv_btnrestarts);
                ImageView iv_btnhome = dialog.findViewById(R.id.iv_btnhome);
                ImageView iv_btnrestart = dialog.findViewById(R.id.iv_btnrestart);
                ImageView iv_btnnext = dialog.findViewById(R.id.iv_btnnext);
                TextView lvl_f_score = dialog.findViewById(R.id.lvl_f_score);
                TextView lvl_S_score = dialog.findViewById(R.id.lvl_S_score);
                TextView txt_playagain = dialog.findViewById(R.id.txt_playagain);
                iv_animone.startAnimation(rotetionraw);
                if (PreferenceManager.getsingle_player() == 1) {
                    txt_playerone.setText("You");
                    txt_playertwo.setText("Computer");
                } else {
                    txt_playerone.setText("One Player");
                    txt_playertwo.setText("Two Player");
                }
                // Loss panel: the star total rises by one, and so does the loss counter of the
                // first active difficulty, tested in the order easy, medium, hard. If none is
                // active, no loss counter changes.
                if (result == 3) {

                    iv_animone.setVisibility(View.GONE);
                    iv_animatworel.setVisibility(View.VISIBLE);
                    PreferenceManager.PUT_STAR_WIN(PreferenceManager.GET_STAR_WIN() + 1);
                    txt_playagain.setText("Try Again");
                    reltwos.setVisibility(View.VISIBLE);
                    relones.setVisibility(View.GONE);
                    if (PreferenceManager.GETEASYMODE()) {
                        PreferenceManager.PUTLOSS_FOR_EASY(PreferenceManager.GETLOSS_FOR_EASY() + 1);
                    } else if (PreferenceManager.GETMEDIUMMODE()) {
                        PreferenceManager.PUTLOSS_FOR_MEDIUM(PreferenceManager.GETLOSS_FOR_MEDIUM() + 1);
                    } else if (PreferenceManager.GETHARDMODE()) {
                        PreferenceManager.PUTLOSS_FOR_HARD(PreferenceManager.GETLOSS_FOR_HARD() + 1);
                    }

                } else if (result == 2) {
                    // Win panel, with the extra win-line sound; the heart total rises by one
                    // before the labels are filled.
                    SoundManager.Win_Line();
                    iv_animone.setVisibility(View.VISIBLE);
                    iv_animatworel.setVisibility(View.GONE);
                    PreferenceManager.PUT_HEART_WIN(PreferenceManager.GET_HEART_WIN() + 1);
                    txt_playagain.setText("Congratulation");
                    reltwos.setVisibility(View.GONE);
                    relones.setVisibility(View.VISIBLE);
                    System.out.println("===>>>" + PreferenceManager.GETLEVEL() + "====>>" + PreferenceManager.GetLevelWin());
                    // Level progress rises by one only while the current level is above the stored
                    // win level. With level 12 and win level 11 it becomes 12, and replaying level
                    // 12 later leaves it at 12.
                    if (PreferenceManager.GETLEVEL() > PreferenceManager.GetLevelWin()) {
                        PreferenceManager.SetLevelWin(PreferenceManager.GetLevelWin() + 1);
                    }
                    // The win counter follows the same easy, medium, hard order as the loss
                    // branch; with no mode active, none changes.
                    if (PreferenceManager.GETEASYMODE()) {
                        PreferenceManager.PUTWIN_FOR_EASY(PreferenceManager.GETWIN_FOR_EASY() + 1);
                    } else if (PreferenceManager.GETMEDIUMMODE()) {
                        PreferenceManager.PUTWIN_FOR_MEDIUM(PreferenceManager.GETWIN_FOR_MEDIUM() + 1);
                    } else if (PreferenceManager.GETHARDMODE()) {
                        PreferenceManager.PUTWIN_FOR_HARD(PreferenceManager.GETWIN_FOR_HARD() + 1);
                    }

                }
                // The score labels are filled after the update, so they already include this
                // round's result; for any code other than 2 or 3, they show the totals unchanged.
                lvl_f_score.setText(" : " + PreferenceManager.GET_HEART_WIN());
                lvl_S_score.setText(" : " + PreferenceManager.GET_STAR_WIN());

                // Retry marks both Constant classes as retrying, turns the stored ads flag off,
                // and calls Level_1() on both before OpenLevelForRetry opens the board for the
                // unchanged level.
                iv_btnrestart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.Button_click();
                        board.tictactoe.glow.lite.utils.Constant.IsRetry = true;
                        Constant_two.IsRetry = true;
                        dialog.dismiss();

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
                // The same retry sequence runs for the other panel's restart button, so a retry
                // behaves alike after a win or a loss.
                iv_btnrestarts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.Button_click();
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
                });
                iv_btnhomes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SoundManager.Button_click();
                        Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                        startActivity(intent);
                    }
                });
                iv_btnhome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SoundManager.Button_click();
                        Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                        startActivity(intent);
                    }
                });
                // The level is raised before GetLevelopens runs, so its range test sees the new
                // value. Example: from level 9 the stored level becomes 10, and OpenLevel(5) is
                // chosen. IsRetry is cleared on both Constant classes for the new level.
                iv_btnnext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceManager.PUTLEVEL(PreferenceManager.GETLEVEL() + 1);
                        SoundManager.Button_click();
                        board.tictactoe.glow.lite.utils.Constant.IsRetry = false;
                        Constant_two.IsRetry = false;
                        GetLevelopens();
                        dialog.dismiss();
                    }
                });
                // set_color repaints the cells, removing the win highlight, just before the dialog
                // appears; both steps are skipped when the activity is finishing.
                if (!isFinishing()) {
                    set_color();
                    dialog.show();
                }
            }
        }, 1500);
    }

    /**
     * Maps the stored level to a board with the same ranges as OpenLevelForRetry, but through
     * OpenLevel, which also writes the goal and game values for that board. Example: level 34
     * selects OpenLevel(7), and levels outside 1 to 140 select nothing.
     */
    public void GetLevelopens() {
        if (PreferenceManager.GETLEVEL() == 1) {
            OpenLevel(3);
        } else if (PreferenceManager.GETLEVEL() >= 2 && PreferenceManager.GETLEVEL() <= 9) {
            OpenLevel(4);
        } else if (PreferenceManager.GETLEVEL() >= 10 && PreferenceManager.GETLEVEL() <= 20) {
            OpenLevel(5);
        } else if (PreferenceManager.GETLEVEL() >= 21 && PreferenceManager.GETLEVEL() <= 33) {
            OpenLevel(6);
        } else if (PreferenceManager.GETLEVEL() >= 34 && PreferenceManager.GETLEVEL() <= 140) {
            OpenLevel(7);
        }
    }

    /**
     * OpenSetting Dialog
     */
    public void OpenSettingDialog() {
        // Uses a darker backdrop than the other dialogs, alpha 200 of 255 or about 78% opacity,
        // and can be closed only with its close button.
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(200);
        dialog.getWindow().setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_setting);
        dialog.setCancelable(false);
        final ImageView btn_music = dialog.findViewById(R.id.switch_music);
        final ImageView btn_sound = dialog.findViewById(R.id.switch_sound);
        final ImageView btn_vibration = dialog.findViewById(R.id.switch_vibration);
        ImageView btn_close_setting = dialog.findViewById(R.id.btn_close);

        // Each switch image is set from the stored value when the dialog opens.
        if (PreferenceManager.GetMusic()) {
            btn_music.setBackground(getResources().getDrawable(R.drawable.switch_on));
        } else {
            btn_music.setBackground(getResources().getDrawable(R.drawable.switch_off));

        }
        if (PreferenceManager.GetSound()) {
            btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_on));

        } else {
            btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_off));
        }
        if (PreferenceManager.GetVibration()) {
            btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_on));

        } else {
            btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_off));

        }
        // Each toggle reads the stored value at click time, writes its opposite and changes the
        // image in the same step, so image and stored value stay matched however often it is
        // tapped.
        btn_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PreferenceManager.GetMusic()) {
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
                if (PreferenceManager.GetSound()) {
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


                if (PreferenceManager.GetVibration()) {
                    btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_off));
                    PreferenceManager.PutVibration(false);

                } else {
                    btn_vibration.setBackground(getResources().getDrawable(R.drawable.switch_on));
                    PreferenceManager.PutVibration(true);
                }

            }
        });
        btn_close_setting.setOnClickListener(new View.OnClickListener() {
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
     * One listener per playable cell, created by startNewGame with that cell's index. A click
     * counts only while mGameOver is false and the cell is still enabled, which rejects taps on
     * occupied cells and taps made between a result and the next startNewGame.
     */
    private class ButtonClickListener implements View.OnClickListener {
        int location;

        public ButtonClickListener(int location) {
            this.location = location;
        }

        @Override
        public void onClick(View view) {
            if (!mGameOver && mBoardButtons[location].isEnabled()) {
                // In single-player play, one click makes two moves: the player's 'X' and, if the
                // game is still open, the computer's '0', with the winner checked after each.
                if (mIsSinglePlayer) {
                    // The model is told about the chosen cell through RemoveMapList before the
                    // move is placed.
                    mGame.RemoveMapList(location);
                    setMove('X', location);

                    // checkForWinner codes as handled here: 0 means play goes on, 1 means a tie, 2
                    // means a win credited to player one, and any other value means a loss to the
                    // computer.
                    int winner = mGame.checkForWinner();
                    if (winner == 0) {
                        // getComputerMove returns a board index, and setMove disables that cell
                        // too, so the player cannot pick it on the next click.
                        int move = mGame.getComputerMove();
                        setMove('0', move);
                        winner = mGame.checkForWinner();
                    }
                    if (winner == 0) {
                        // game continues
                    } else if (winner == 1) {

                        // mGameOver blocks clicks at once. The tie dialog opens after 1000 ms, and
                        // the board is repainted and reset at 2500 ms, possibly while the dialog
                        // is still open.
                        mGameOver = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                GameTies();
                            }
                        }, 1000);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                set_color();
                                startNewGame(mIsSinglePlayer);
                            }
                        }, 2500);

                    } else if (winner == 2) {

                        // win_pos colours the stored line right away; set_color removes that
                        // colour about 2500 ms later, both from the reset task and from
                        // GameLevelWin's dialog setup.
                        win_pos();

                        // A player-one win adds one to the putSix1 counter and 20 to the stored
                        // score; for example, a score of 140 becomes 160.
                        PreferenceManager.putSix1(PreferenceManager.getSix1() + 1);

                        mPlayerOneCounter++;
                        mGameOver = true;
                        PreferenceManager.put_score(PreferenceManager.get_score() + 20);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                GameLevelWin(2);
                            }
                        }, 1000);


                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                set_color();
                                startNewGame(mIsSinglePlayer);

                            }
                        }, 2500);
                    } else {

                        // On a computer win, only the in-memory counter rises here; the stored
                        // loss totals are raised by GameLevelWin(3).
                        win_pos();

                        mPlayerTwoCounter++;
                        mGameOver = true;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                GameLevelWin(3);
                            }
                        }, 1000);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                set_color();
                                startNewGame(mIsSinglePlayer);

                            }
                        }, 2500);
                    }
                } else {
                    //player 1 or player 2's turn
                    if (mIsPlayerOneTurn) {
                        // In two-player play, the mark follows mIsPlayerOneTurn, and each move
                        // vibrates when the setting is on.
                        setMove('X', location);
                        SetVibration();
                    } else {
                        setMove('0', location);
                        SetVibration();
                    }
                    // The turn flips only when play goes on. After a tie it is left as it is, so
                    // the player who made the last move starts the next round.
                    int winner = mGame.checkForWinner();
                    if (winner == 0) {
                        mIsPlayerOneTurn = !mIsPlayerOneTurn;
                    } else if (winner == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The stored result code is 0 for a tie; after a win it is 1 when
                                // store is true and 2 otherwise, whichever side won.
                                PreferenceManager.PUTWINGAME(0);
                                GameTies();
                            }
                        }, 1000);

                        // The two-player tie resets the board 4000 ms after the click, well after
                        // the tie dialog opens at 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startNewGame(mIsSinglePlayer);

                            }
                        }, 4000);

                        mGameOver = true;
                    } else if (winner == 2) {
                        // Code 2 sets mIsPlayerOneTurn to false, so '0' opens the next round. The
                        // result dialog uses code 3 when store is true and code 2 otherwise.
                        win_pos();
                        mGameOver = true;
                        mIsPlayerOneTurn = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (store) {
                                    PreferenceManager.PUTWINGAME(1);
                                    GameLevelWin(3);
                                } else {
                                    PreferenceManager.PUTWINGAME(2);
                                    GameLevelWin(2);
                                }
                            }
                        }, 1000);
                        // The board resets at 3000 ms, half a second after GameLevelWin's dialog
                        // appears: its 1000 ms post plus its own 1500 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                startNewGame(mIsSinglePlayer);

                            }
                        }, 3000);
                    } else {
                        // Any other winner code sets mIsPlayerOneTurn to true, so 'X' opens the
                        // next round. store true maps this win to code 2 and false to code 3, the
                        // reverse of the branch above.
                        win_pos();
                        mGameOver = true;
                        mIsPlayerOneTurn = true;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (store) {
                                    PreferenceManager.PUTWINGAME(1);
                                    GameLevelWin(2);
                                } else {
                                    PreferenceManager.PUTWINGAME(2);
                                    GameLevelWin(3);
                                }
                            }
                        }, 1000);


                        new Handler().postDelayed(new Runnable() {
                            @Override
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
