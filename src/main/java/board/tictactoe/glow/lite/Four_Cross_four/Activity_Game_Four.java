/*
 * Runs rounds of a marks game on a four-by-four grid whose playable cells come from a level
 * layout, then sends the player to the screen for the matching board size when a round is decided.
 * onCreate reads preferences and intent extras, binds the sixteen cell images and their containers
 * in row-major order, paints the layout with MakeLevel and then starts a round, so the static
 * Numberofvisible list is filled before click listeners are attached. Each tap goes through
 * ButtonClickListener, which updates the TicTacToeGame_Four model through setMove, asks it for a
 * winner code and, in single-player mode, for the computer's reply. A finished round highlights
 * the line, shows a tie or result dialog after a delay and schedules a fresh round; the result
 * dialog can retry or advance, picking an activity by level range and possibly showing an
 * interstitial first. Banner and interstitial ads are chosen by a stored platform name, and a
 * missing ad does not stop the move to the next screen.
 */
package board.tictactoe.glow.lite.Four_Cross_four;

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
import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.Seven_Cross_Seven.Activity_Game_Seven;
import board.tictactoe.glow.lite.Six_Cross_Six.Activity_Game_Six;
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

/**
 * Screen implementation responsible for rendering the game board and player controllers based on the map at the given level
 */
public class Activity_Game_Four extends Activity {
    /**
     * Mark images for the sixteen cells in row-major order, from index 0 at top-left to 15 at
     * bottom-right; the same index is the location passed to the model and held by each
     * ButtonClickListener.
     */
    private ImageView[] mBoardButtons;
    /**
     * Containers behind each cell image, in the same order as mBoardButtons; MakeLevel paints them
     * to show which cells the current layout allows, and the win highlights colour them too.
     */
    private RelativeLayout[] mBoardviews;
    ImageView btn_restarts;
    /**
     * Single-player flag from the launching intent's "gameType" extra; GameRestartLevel restarts
     * with this value rather than with mIsSinglePlayer.
     */
    boolean mGameType;
    String name,oppo,s_name,f_name;
    boolean singleplayer=false;
    private TicTacToeGame_Four mGame;
    private Button mNewGame;
    TextView txtuserone, txtusertwo;
    View top_left, top_center, top_right,top_rightt;
    View mid_left, mid_center, mid_right,mid_rightt;
    View bottom_left, bottom_center, bottom_right,bottom_rightt;
    View bottom_to_left, bottom_to_center, bottom_to_right,bottom_to_rightt;
    /**
     * Stored game-type preference. Values 1 and 2 let the computer move in single-player rounds,
     * and together with get_Game() it picks the single-player highlight: 1 with 41 uses win_pos, 2
     * with 40 uses win_pos1.
     */
    int mgame;
    int pos,pos1,pos2;
    private int mPlayerOneCounter = 0;
    private int mPlayerTwoCounter = 0;
    /**
     * Alternates the opening side between rounds. In single-player mode a true value lets the
     * player open and flips to false; a false value makes the computer open and flips back only if
     * it found a move.
     */
    private boolean mPlayerOneFirst = true;
    private boolean mIsSinglePlayer = false;
    /**
     * Chooses the mark for the next two-player tap: true places 'X', false places '0'. It flips
     * after every move that does not end the round, and the win branches set it to a fixed value
     * for the next round.
     */
    private boolean mIsPlayerOneTurn = true;
    /**
     * Set when a round ends so that taps are ignored until startNewGame clears it after the
     * end-of-round delay.
     */
    private boolean mGameOver = false;

    /**
     * Indices of the playable cells in the current layout, filled by MakeLevel. It is static, so
     * every instance of this screen shares one list, and MakeLevel clears it before refilling.
     */
    public static ArrayList<Integer> Numberofvisible = new ArrayList<>();
    Typeface tp;

    /**
     * Board size that navigateNextScreen opens, from 3 to 7; it stays 0 until OpenLevel or
     * OpenLevelForRetry sets it, and 0 opens nothing.
     */
    int leveValue;
    TextView txt_level;
    /**
     * Static flag read by the delayed '0' animation in setMove; if it is true when that runnable
     * fires, the heart frames are skipped.
     */
    public static boolean gametie = false;
    Vibrator mvVibrator;
    ImageButton btnhome;
    ImageButton btn_setting;
    /**
     * store is read once in onCreate from getbool() and, in two-player rounds, decides which
     * winner code leads to the result-2 dialog and which to the result-3 dialog.
     */
    Boolean store,single_store;
    /**
     * maintainvar and maintainvar_forSingle are loaded by findByiD; game holds the get_Game()
     * value read in onCreate.
     */
    int maintainvar,game,maintainvar_forSingle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_four);
        // getExtras() is null when the launching intent carries no extras, so every caller must
        // add "gameType"; navigateNextScreen does.
        mGameType = getIntent().getExtras().getBoolean("gameType");
        mgame = PreferenceManager.get_Gametype_for();
        mvVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        game = PreferenceManager.get_Game();
        store = PreferenceManager.getbool();
        // The "name" and "oppo" extras go into f_name and s_name, while the names forwarded to the
        // next screen come from the player-name preferences read below.
        Intent i=getIntent();
        f_name=i.getStringExtra("name");
        s_name=i.getStringExtra("oppo");
        // findByiD only loads three preference values here; it touches no views.
        findByiD();
        name=PreferenceManager.Get_Playernameone();
        oppo=PreferenceManager.Get_Playernametwo();
        pos=PreferenceManager.getPosition();
        pos1=PreferenceManager.getPositionFor_TwoPlayer();
        pos2=PreferenceManager.getPositionFor_Second();
        btnhome = findViewById(R.id.btnhome);
        // The home button and the system back key both open the same exit confirmation instead of
        // leaving directly.
        btnhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.Button_click();
                DialogGameLevelExit();
            }
        });
        btn_setting = findViewById(R.id.btn_setting);
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenSettingDialog();
            }
        });

        txtuserone = findViewById(R.id.player_one);
        txtusertwo = findViewById(R.id.player_two);
        // getsingle_player() value 1 labels the sides You and Computer, 2 labels them One Player
        // and Two Player; any other value keeps the labels from the layout.
        if (PreferenceManager.getsingle_player() == 1){
            txtuserone.setText("You");
            txtusertwo.setText("Computer");
        } else if (PreferenceManager.getsingle_player() == 2){
            txtuserone.setText("One Player");
            txtusertwo.setText("Two Player");
        }
        // Both arrays are sized by the model's board size, and indices 0 to 15 are written below,
        // so that size must be at least 16 or an ArrayIndexOutOfBoundsException is thrown.
        mBoardButtons = new ImageView[TicTacToeGame_Four.getBOARD_SIZE()];
        mBoardviews= new RelativeLayout[TicTacToeGame_Four.getBOARD_SIZE()];
        mBoardButtons[0] = findViewById(R.id.top_left1);
        mBoardButtons[1] = findViewById(R.id.top_center1);
        mBoardButtons[2] = findViewById(R.id.top_right1);
        mBoardButtons[3] = findViewById(R.id.top_right2);
        mBoardButtons[4] = findViewById(R.id.mid_left1);
        mBoardButtons[5] = findViewById(R.id.mid_center1);
        mBoardButtons[6] = findViewById(R.id.mid_right1);
        mBoardButtons[7] = findViewById(R.id.mid_right1t2);
        mBoardButtons[8] = findViewById(R.id.bottom_left1);
        mBoardButtons[9] = findViewById(R.id.bottom_center1);
        mBoardButtons[10] = findViewById(R.id.bottom_right1);
        mBoardButtons[11] = findViewById(R.id.bottom_right2);
        mBoardButtons[12] = findViewById(R.id.bottom_to_left1);
        mBoardButtons[13] = findViewById(R.id.bottom_to_center1);
        mBoardButtons[14] = findViewById(R.id.bottom_to_right1);
        mBoardButtons[15] = findViewById(R.id.bottom_to_right2);



        // These named containers are the same views stored in mBoardviews; win_pos and win_pos1
        // colour them by name rather than by index.
        top_left = findViewById(R.id.top_left);
        top_center = findViewById(R.id.top_center);
        top_right = findViewById(R.id.top_right);
        top_rightt = findViewById(R.id.top_rightt);
        mid_left = findViewById(R.id.mid_left);
        mid_center = findViewById(R.id.mid_center);
        mid_right = findViewById(R.id.mid_right);
        mid_rightt = findViewById(R.id.mid_rightt);
        bottom_left = findViewById(R.id.bottom_left);
        bottom_center = findViewById(R.id.bottom_center);
        bottom_right = findViewById(R.id.bottom_right);
        bottom_rightt = findViewById(R.id.bottom_rightt);
        bottom_to_left = findViewById(R.id.bottom_to_left);
        bottom_to_center = findViewById(R.id.bottom_to_center);
        bottom_to_right = findViewById(R.id.bottom_to_right);
        bottom_to_rightt = findViewById(R.id.bottom_to_rightt);



        // Index i here matches index i in mBoardButtons, so the container of image 5 (mid_center1)
        // is mid_center.
        mBoardviews[0]=findViewById(R.id.top_left);
        mBoardviews[1]=findViewById(R.id.top_center);
        mBoardviews[2]=findViewById(R.id.top_right);
        mBoardviews[3]=findViewById(R.id.top_rightt);

        mBoardviews[4]=findViewById(R.id.mid_left);
        mBoardviews[5]=findViewById(R.id.mid_center);
        mBoardviews[6]=findViewById(R.id.mid_right);
        mBoardviews[7]=findViewById(R.id.mid_rightt);

        mBoardviews[8]=findViewById(R.id.bottom_left);
        mBoardviews[9]=findViewById(R.id.bottom_center);
        mBoardviews[10]=findViewById(R.id.bottom_right);
        mBoardviews[11]=findViewById(R.id.bottom_rightt);

        mBoardviews[12]=findViewById(R.id.bottom_to_left);
        mBoardviews[13]=findViewById(R.id.bottom_to_center);
        mBoardviews[14]=findViewById(R.id.bottom_to_right);
        mBoardviews[15]=findViewById(R.id.bottom_to_rightt);

        // MakeLevel has to run before startNewGame, because startNewGame attaches click listeners
        // only to cells listed in Numberofvisible.
        MakeLevel();


        // Create a new game instance and start the first game.
        mGame = new TicTacToeGame_Four(getApplicationContext());
        // The first round uses the intent's single-player flag; later rounds scheduled by the
        // click listener reuse mIsSinglePlayer.
        startNewGame(mGameType);
        RelativeLayout relMain = findViewById(R.id.relmain);
        // Applies the bundled rounded font to every TextView under the root layout, Buttons
        // included, since Button extends TextView.
        overrideFonts(getApplicationContext(), relMain);
        txt_level = findViewById(R.id.lvl_no);
        txt_level.setText("Level : " + PreferenceManager.GETLEVEL());

        btn_restarts = findViewById(R.id.btn_restarts);

        // The restart button goes through the GameRestartLevel confirmation before the board is
        // reset.
        btn_restarts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameRestartLevel();
            }
        });

        showBannerAd();

    }

    /**
     * Loads a banner into the adView container for the platform named by the "ads_plat_form"
     * preference. The name is matched case-insensitively against Admob, Facebook and Appnext, and
     * each branch runs only when that platform's config in Constant is non-null; any other name,
     * or a null or empty one, loads nothing.
     */
    private void showBannerAd() {

        RelativeLayout relBannerAdContainer = findViewById(R.id.adView);

        // The container stays hidden until a listener reports onAdLoaded, so a skipped or failed
        // load never leaves an empty box on screen.
        relBannerAdContainer.setVisibility(View.GONE);

        try {
            String adPlatForm = PreferenceManager.getInstance().getString("ads_plat_form");

            if (adPlatForm != null && !TextUtils.isEmpty(adPlatForm)) {

                if (adPlatForm.equalsIgnoreCase("Admob")) {

                    if (Constant.googleAd != null) {

                        AdmobAdManager admobAdManager = new AdmobAdManager(this);

                        AdEventListener adEventListener = new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadError(String errorCode) {

                                // A load failure is only logged, and the container is hidden
                                // again.
                                Log.e("errorCode---->", "onLoadError: " + errorCode);

                                relBannerAdContainer.setVisibility(View.GONE);

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        };

                        admobAdManager.LoadBanner(this, relBannerAdContainer, Constant.googleAd.getBanner_id(), adEventListener);

                    }

                } else if (adPlatForm.equalsIgnoreCase("Facebook")) {

                    if (Constant.facebookAd != null) {

                        FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);

                        AdEventListener adEventListener = new AdEventListener() {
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
                        };


                        facebookAdsManager.LoadBannerAd(this, relBannerAdContainer, Constant.facebookAd.getBanner_id(), adEventListener);

                    }

                } else if (adPlatForm.equalsIgnoreCase("Appnext")) {

                    if (Constant.appnextAd != null) {

                        AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);

                        AdEventListener adEventListener = new AdEventListener() {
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
                        };

                        appNextAdsManager.LoadBannerAd(this, relBannerAdContainer, Constant.appnextAd.getBanner_id(), adEventListener);

                    }

                }
            }

        } catch (Exception e) {
            // Any exception, including one from reading the preference, is printed and the
            // container keeps the GONE state set above.
            e.printStackTrace();
        }
    }


    /**
     * Walks the view tree depth-first and sets the bundled font on each TextView leaf; containers
     * are only recursed into. A new Typeface is created from assets for every TextView visited.
     * Each call has its own try, so an exception for one view, such as a missing font asset, is
     * swallowed there and its siblings are still processed.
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
     * Reopens the board size that matches the stored level; both retry buttons of the result
     * dialog call it. Levels map by range: 1 to a 3x3 board, 2 to 9 to 4x4, 10 to 20 to 5x5, 21 to
     * 33 to 6x6 and 34 to 140 to 7x7; a level outside 1 to 140 sets nothing and opens nothing. For
     * example, level 15 sets leveValue 5 and opens Activity_Game_Five.
     */
    public void OpenLevelForRetry() {

        System.out.println("====>>>GETLEVEL==>>" + PreferenceManager.GETLEVEL());

        // GETLEVEL() is read again in each condition rather than held in a local.
        if (PreferenceManager.GETLEVEL() == 1) {
            leveValue = 3;
            // singleplayer is forwarded as the next screen's "gameType" extra; only the preference
            // value 1 counts as single-player.
            if (PreferenceManager.getsingle_player() == 1) {
                singleplayer = true;
            } else {
                singleplayer = false;
            }

            PreferenceManager.PUTGOAL(3);
            navigateSecondScreenWithAd();

        } else if (PreferenceManager.GETLEVEL() >= 2 && PreferenceManager.GETLEVEL() <= 9) {
            leveValue = 4;
            if (PreferenceManager.getsingle_player() == 1) {
                singleplayer = true;
            } else {
                singleplayer = false;
            }

            // Only the 4x4 range stores game type 2, which the next instance of this screen reads
            // back as mgame.
            PreferenceManager.put_Gametype_for(2);
            navigateSecondScreenWithAd();

        } else if (PreferenceManager.GETLEVEL() >= 10 && PreferenceManager.GETLEVEL() <= 20) {
            leveValue = 5;
            if (PreferenceManager.getsingle_player() == 1) {
                singleplayer = true;
            } else {
                singleplayer = false;
            }
            navigateSecondScreenWithAd();

        } else if (PreferenceManager.GETLEVEL() >= 21 && PreferenceManager.GETLEVEL() <= 33) {

            leveValue = 6;
            if (PreferenceManager.getsingle_player() == 1) {
                singleplayer = true;
            } else {
                singleplayer = false;
            }

            // Only some ranges write a goal or game text, and unlike OpenLevel the retry path
            // never calls putGames.
            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(59);
            navigateSecondScreenWithAd();

        } else if (PreferenceManager.GETLEVEL() >= 34 && PreferenceManager.GETLEVEL() <= 140) {
            leveValue = 7;
            if (PreferenceManager.getsingle_player() == 1) {
                singleplayer = true;
            } else {
                singleplayer = false;
            }
            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(79);
            navigateSecondScreenWithAd();

        }
    }


    //OPEN NEXT LEVEL
    public void OpenLevel(int level) {
        // Takes a board size from 3 to 7, as chosen by GetLevelopens, sets leveValue and the goal,
        // games and text preferences for that size, then navigates through the ad gate. Any other
        // value does nothing.
        switch (level) {
            case 3:
                leveValue = 3;
                if (PreferenceManager.getsingle_player() == 1) {
                    singleplayer = true;
                } else {
                    singleplayer = false;
                }
                PreferenceManager.PUTGOAL(3);
                PreferenceManager.putGames(30);
                navigateSecondScreenWithAd();

                break;
            case 4:
                leveValue = 4;
                if (PreferenceManager.getsingle_player() == 1) {
                    singleplayer = true;
                } else {
                    singleplayer = false;
                }
                PreferenceManager.PUTGOAL(3);
                PreferenceManager.putGames(40);
                // As in the retry path, entering the 4x4 board stores game type 2, so mgame
                // becomes 2 on the new screen.
                PreferenceManager.put_Gametype_for(2);
               navigateSecondScreenWithAd();
                break;
            case 5:
                leveValue = 5;
                if (PreferenceManager.getsingle_player() == 1) {
                    singleplayer = true;
                } else {
                    singleplayer = false;
                }
                PreferenceManager.PUTGOAL(4);
                PreferenceManager.putGames(50);
                navigateSecondScreenWithAd();

                break;

            case 6:
                leveValue = 6;
                if (PreferenceManager.getsingle_player() == 1) {
                    singleplayer = true;
                } else {
                    singleplayer = false;
                }
                PreferenceManager.PUTGOAL(5);
                PreferenceManager.putGameText(59);
                PreferenceManager.putGames(61);
                navigateSecondScreenWithAd();

                break;


            case 7:
                leveValue = 7;
                if (PreferenceManager.getsingle_player() == 1) {
                    singleplayer = true;
                } else {
                    singleplayer = false;
                }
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
     * Shows an interstitial before leaving only when Utils.isTimeToShowInterstitial() allows it
     * and the stored platform is Admob or Appnext with a loaded ad. Each path either calls
     * navigateNextScreen directly or leaves that call to the ad's close or error callback.
     * Facebook, unknown names and a null or empty name go straight to navigation.
     */
    private void navigateSecondScreenWithAd() {

        try {
            if (Utils.isTimeToShowInterstitial()) {

                String adPlatForm = PreferenceManager.getInstance().getString("ads_plat_form");

                if (adPlatForm != null && !TextUtils.isEmpty(adPlatForm)) {

                    if (adPlatForm.equalsIgnoreCase("Admob")) {

                        if (Constant.googleAd != null) {

                            AdmobAdManager admobAdManager = new AdmobAdManager(this);

                            if (admobAdManager.getInterstitialAd() != null) {

                                if (admobAdManager.getInterstitialAd().isLoaded()) {

                                    // The progress view is dismissed by a runnable one second
                                    // later, while show() below runs at once.
                                    admobAdManager.showProgress();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            admobAdManager.dismissProgress();

                                        }
                                    }, 1000);

                                    Utils.setShowedInterstitialTime();
                                    admobAdManager.getInterstitialAd().show();

                                    // Closing the ad starts loading the next interstitial before
                                    // navigating, so one can be ready for a later level change.
                                    admobAdManager.getInterstitialAd().setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();

                                            admobAdManager.loadInterstitialAd(Activity_Game_Four.this, Constant.googleAd.getInterstitial_id());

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

                                    // When the ad has not loaded yet, a new load is started for a
                                    // later call and navigation goes ahead at once.
                                    admobAdManager.dismissProgress();
                                    admobAdManager.loadInterstitialAd(Activity_Game_Four.this, Constant.googleAd.getInterstitial_id());

                                    navigateNextScreen();
                                }

                            } else {
                                admobAdManager.dismissProgress();
                                admobAdManager.loadInterstitialAd(Activity_Game_Four.this, Constant.googleAd.getInterstitial_id());

                                navigateNextScreen();

                            }

                        } else {
                            navigateNextScreen();
                        }


                    } else if (adPlatForm.equalsIgnoreCase("Appnext")) {

                        if (Constant.appnextAd != null) {

                            AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);

                            if (appNextAdsManager.getInterstitialAd() != null) {

                                if (appNextAdsManager.getInterstitialAd().isAdLoaded()) {

                                    appNextAdsManager.showProgress();

                                    // Unlike the Admob path, the Appnext ad is shown and its time
                                    // recorded inside the one-second runnable, after the progress
                                    // view is dismissed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.getInterstitialAd().showAd();
                                            Utils.setShowedInterstitialTime();
                                        }
                                    }, 1000);

                                    // The loaded callback is empty; navigation depends only on the
                                    // close and error callbacks below.
                                    appNextAdsManager.getInterstitialAd().setOnAdLoadedCallback(new OnAdLoaded() {
                                        @Override
                                        public void adLoaded(String bannerID, AppnextAdCreativeType appnextAdCreativeType) {

                                        }
                                    });

                                    appNextAdsManager.getInterstitialAd().setOnAdClosedCallback(new OnAdClosed() {
                                        @Override
                                        public void onAdClosed() {

                                            appNextAdsManager.dismissProgress();

                                            appNextAdsManager.loadInterstitialAd(Activity_Game_Four.this, Constant.appnextAd.getInterstitial_id());

                                            navigateNextScreen();
                                        }
                                    });

                                    appNextAdsManager.getInterstitialAd().setOnAdErrorCallback(new OnAdError() {
                                        @Override
                                        public void adError(String s) {
                                            appNextAdsManager.dismissProgress();
                                            navigateNextScreen();
                                        }
                                    });


                                } else {

                                    appNextAdsManager.dismissProgress();
                                    appNextAdsManager.loadInterstitialAd(Activity_Game_Four.this, Constant.appnextAd.getInterstitial_id());
                                    navigateNextScreen();
                                }

                            } else {
                                appNextAdsManager.dismissProgress();
                                appNextAdsManager.loadInterstitialAd(Activity_Game_Four.this, Constant.appnextAd.getInterstitial_id());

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
            // An exception anywhere in the ad code above still leads to navigation.
            navigateNextScreen();
            e.printStackTrace();
        }


    }


    /**
     * Opens the screen for leveValue, passing the single-player flag as "gameType" and the
     * preference player names as "name" and "oppo". Value 4 starts a new instance of this same
     * class, and any value outside 3 to 7 does nothing. Only the 3x3 branch uses the application
     * context and FLAG_ACTIVITY_CLEAR_TOP. This activity is not finished here.
     */
    private void navigateNextScreen() {

        if (leveValue == 3) {
            Intent i = new Intent(getApplicationContext(), Activity_Game_Three.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(i, 0);
        } else if (leveValue == 4) {
            Intent i = new Intent(Activity_Game_Four.this, Activity_Game_Four.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);
            startActivityForResult(i, 0);
        } else if (leveValue == 5) {
            Intent i = new Intent(Activity_Game_Four.this, Activity_Game_Five.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);
            startActivityForResult(i, 0);
        } else if (leveValue == 6) {
            Intent i = new Intent(Activity_Game_Four.this, Activity_Game_Six.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);
            startActivityForResult(i, 0);
        } else if (leveValue == 7) {
            Intent i = new Intent(Activity_Game_Four.this, Activity_Game_Seven.class);
            i.putExtra("gameType", singleplayer);
            i.putExtra("name", name);
            i.putExtra("oppo", oppo);
            startActivityForResult(i, 0);
        }

    }


    /**
     * Starts a new game: clears the board and re-attaches listeners to the playable cells.
     *
     * @param aType true for a single-player game
     */
    private void startNewGame(boolean aType) {
        // mIsSinglePlayer is what the click listener reads for every later tap, and what the
        // scheduled resets pass back in.
        mIsSinglePlayer = aType;
        // Reset the board to the empty board.
        mGame.clearBoard();
        // Reset all buttons
        for (int i = 0; i < mBoardButtons.length; i++) {
            // Cells outside the layout get no new listener and are marked non-clickable; playable
            // cells get a fresh listener and the empty-cell drawable, which also wipes the marks
            // of the previous round.
            if(!Numberofvisible.contains(i)) {
                mBoardButtons[i].setEnabled(true);
                mBoardButtons[i].setClickable(false);

            }
            else {
                mBoardButtons[i].setEnabled(true);
                mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
                mBoardButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.borderone));
            }


        }

        // Single-player rounds alternate the opener through mPlayerOneFirst: with true the player
        // opens and the flag flips; with false the computer places '0' first, and the flag flips
        // back only when getComputerMove() returned a real cell, so a -1 leaves the computer set
        // to open again. In two-player rounds the flag only toggles, and which mark comes next is
        // set by mIsPlayerOneTurn.
        if (mIsSinglePlayer) {
            if (mPlayerOneFirst) {
                mPlayerOneFirst = !mPlayerOneFirst;
            } else {
                // mgame values 1 and 2 run the same computer move; any other value skips the
                // computer's opening move and leaves the flag false.
                if(mgame==1) {
                    int move = mGame.getComputerMove();
                    if (move != -1) {
                        setMove('0', move);
                        mPlayerOneFirst = !mPlayerOneFirst;
                    }
                }else if(mgame==2){
                    int move = mGame.getComputerMove();
                    if (move != -1) {
                        setMove('0', move);
                        mPlayerOneFirst = !mPlayerOneFirst;
                    }
                }
            }
        } else if (!mIsSinglePlayer) {
            // Alternate which player starts in a two-player game.
            mPlayerOneFirst = !mPlayerOneFirst;

        }

        // Clearing mGameOver last lets taps through only after the board and any computer opening
        // move are in place.
        mGameOver = false;
    }


    /**
     * Loads the two maintainvar values and the single-player store flag from preferences.
     */
    public void findByiD(){
        maintainvar= PreferenceManager.getbool_maintainvar();
        maintainvar_forSingle = PreferenceManager.getbool_maintainvarFor_singlePlayer();
        single_store = PreferenceManager.getboolFor_singlePlayer();
    }

    /**
     * Calls Constant.Level_1() and then paints each cell container from the Level_1 list: value 1
     * draws the playable border and adds the index to Numberofvisible, value 0 paints the
     * non-playable green, and any other value leaves the container as it is. An exception for one
     * index, such as a list shorter than sixteen, is swallowed and the loop goes on. Repainting
     * every container also removes win highlights, which set_color relies on.
     */
    public void MakeLevel() {
        board.tictactoe.glow.lite.utils.Constant.Level_1();
        // Clearing first keeps indices from an earlier layout out of the list.
        Numberofvisible.clear();
        for (int i = 0; i < mBoardviews.length; i++) {
            try {
                if (board.tictactoe.glow.lite.utils.Constant.Level_1.get(i) == 1) {
                    mBoardviews[i].setBackgroundResource(R.drawable.boxboader);
                    Numberofvisible.add(i);
                } else if (board.tictactoe.glow.lite.utils.Constant.Level_1.get(i) == 0) {
                    mBoardviews[i].setBackgroundColor(getResources().getColor(R.color.green));
                }
            } catch (Exception e) {

            }


        }

    }

    /**
     * Shows a Facebook interstitial when the time gate allows and the stored platform is Facebook;
     * every other platform name does nothing here, and no navigation follows. A loaded,
     * still-valid ad is shown one second after the progress view appears, and an ad that is not
     * ready triggers a new load for a later call. Exceptions are logged and the caller goes on.
     */
    private void showInterstitialAd() {

        try {


            if (Utils.isTimeToShowInterstitial()) {

                String adPlatForm = PreferenceManager.getInstance().getString("ads_plat_form");

                if (adPlatForm != null && !TextUtils.isEmpty(adPlatForm)) {


                    if (adPlatForm.equalsIgnoreCase("Facebook")) {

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


                                    // On dismissal the listener hides the progress view and starts
                                    // loading the next interstitial; on error it only hides the
                                    // progress view.
                                    facebookAdsManager.getInterstitialAd().buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {

                                            facebookAdsManager.dismissProgress();

                                            facebookAdsManager.loadInterstitialAd(Activity_Game_Four.this, Constant.facebookAd.getInterstitial_id());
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
                                    facebookAdsManager.loadInterstitialAd(Activity_Game_Four.this, Constant.facebookAd.getInterstitial_id());

                                }


                            } else {
                                facebookAdsManager.dismissProgress();
                                facebookAdsManager.loadInterstitialAd(Activity_Game_Four.this, Constant.facebookAd.getInterstitial_id());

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


    //Game tie Dialog
    public void GameTies() {
        // Shows the tie dialog with the running heart and star counts and changes no counter. The
        // interstitial request comes first and does not wait for the ad. Labels follow
        // Screen_Home.IsSinglePlayer here, whereas GameLevelWin reads the getsingle_player()
        // preference.
        showInterstitialAd();
        final Dialog dialog = new Dialog(Activity_Game_Four.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Neither back nor an outside tap closes the dialog; only its two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_gametie);
        SoundManager.Tie();
        RelativeLayout relmain = dialog.findViewById(R.id.layout_main);
        overrideFonts(getApplicationContext(), relmain);
        TextView txt_playerone = dialog.findViewById(R.id.txt_playerone);
        TextView txt_playertwo = dialog.findViewById(R.id.txt_playertwo);
        ImageView iv_btnhome = dialog.findViewById(R.id.iv_btnhome);
        ImageView iv_btnrestart = dialog.findViewById(R.id.iv_btnrestart);
        TextView lvlfscore = dialog.findViewById(R.id.lvl_f_score);
        TextView lvlsscore = dialog.findViewById(R.id.lvl_S_score);
        TextView winner = dialog.findViewById(R.id.txt_playagain);
        lvlfscore.setText(" : " + PreferenceManager.GET_HEART_WIN());
        lvlsscore.setText(" : " + PreferenceManager.GET_STAR_WIN());
        if (Screen_Home.IsSinglePlayer == true) {
            txt_playerone.setText("You");
            txt_playertwo.setText("Computer");
        } else {
            txt_playerone.setText("One Player");
            txt_playertwo.setText("Two Player");
        }
        winner.setText("Game Tie !");
        // Restart only closes the dialog, because the click listener has already scheduled the new
        // round.
        iv_btnrestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.Button_click();
                dialog.dismiss();
            }
        });
        // Home starts Screen_Home without any flags, unlike the exit dialog, which uses
        // FLAG_ACTIVITY_CLEAR_TOP.
        iv_btnhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SoundManager.Button_click();
                Intent i = new Intent(getApplicationContext(), Screen_Home.class);
                startActivity(i);
            }
        });

        // Callers reach this from delayed handlers, so the activity may already be finishing; the
        // dialog is skipped in that case.
        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Builds the end-of-game dialog. result 2 is a win: heart count, "Congratulation", level
     * progress and the win counter for the active difficulty. result 3 is a loss: star count, "Try
     * Again" and the loss counter. Any other value only shows the current counts.
     */
    public void GameLevelWin(final int result) {
        // The interstitial request runs before the delay and does not wait for the ad to close.
        showInterstitialAd();

        // The dialog is built 1.5 s after the call, so with the callers' own 1 s delay it appears
        // about 2.5 s after the deciding tap; the counters are also updated only when this
        // runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Dialog dialogGame = new Dialog(Activity_Game_Four.this, R.style.GdxTheme);
                dialogGame.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable cd = new ColorDrawable(Color.BLACK);
                cd.setAlpha(100);
                dialogGame.setCancelable(false);
                dialogGame.setCanceledOnTouchOutside(false);
                dialogGame.getWindow().setBackgroundDrawable(cd);
                dialogGame.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialogGame.setContentView(R.layout.dialog_gamelose);
                SoundManager.Win();
                RelativeLayout relOnes = dialogGame.findViewById(R.id.relones);
                RelativeLayout relTwos = dialogGame.findViewById(R.id.reltwos);
                // Two rotations come from the same resource: rotation at 1.2 s is attached to
                // iv_animone and iv_animatworel, and moonAnim at 1.5 s is then started on
                // iv_animone, replacing its rotation.
                Animation moonAnim = AnimationUtils.loadAnimation(Activity_Game_Four.this.getApplicationContext(), R.anim.rotetion);
                moonAnim.setDuration(1500);
                RelativeLayout relMain = dialogGame.findViewById(R.id.layout_main);
                overrideFonts(getApplicationContext(), relMain);
                RelativeLayout iv_animatworel = dialogGame.findViewById(R.id.iv_animatworel);
                ImageView iv_animone = dialogGame.findViewById(R.id.iv_animone);
                Animation rotation = AnimationUtils.loadAnimation(Activity_Game_Four.this, R.anim.rotetion);
                rotation.setDuration(1200);

                iv_animone.setAnimation(rotation);
                iv_animatworel.setAnimation(rotation);
                TextView txt_playerone = dialogGame.findViewById(R.id.txt_playerone);
                TextView txt_playertwo = dialogGame.findViewById(R.id.txt_playertwo);
                ImageView iv_btnhomes = dialogGame.findViewById(R.id.iv_btnhomes);
                ImageView iv_btnrestarts = dialogGame.findViewById(R.id.iv_btnrestarts);
                ImageView iv_btnhome = dialogGame.findViewById(R.id.iv_btnhome);
                ImageView iv_btnrestart = dialogGame.findViewById(R.id.iv_btnrestart);
                ImageView iv_btnnext = dialogGame.findViewById(R.id.iv_btnnext);
                TextView lvlfscore = dialogGame.findViewById(R.id.lvl_f_score);
                TextView lvlsscore = dialogGame.findViewById(R.id.lvl_S_score);
                TextView winner = dialogGame.findViewById(R.id.txt_playagain);
                iv_animone.startAnimation(moonAnim);
                if (PreferenceManager.getsingle_player() == 1) {
                    txt_playerone.setText("You");
                    txt_playertwo.setText("Computer");
                } else {
                    txt_playerone.setText("One Player");
                    txt_playertwo.setText("Two Player");
                }
                if (result == 3) {
                    iv_animone.setVisibility(View.GONE);
                    iv_animatworel.setVisibility(View.VISIBLE);
                    PreferenceManager.PUT_STAR_WIN(PreferenceManager.GET_STAR_WIN() + 1);
                    winner.setText("Try Again");
                    relOnes.setVisibility(View.GONE);
                    relTwos.setVisibility(View.VISIBLE);
                    // Difficulty counters are checked easy, then medium, then hard, so only the
                    // first enabled mode counts; with none enabled no per-mode counter moves.
                    if (PreferenceManager.GETEASYMODE()) {
                        PreferenceManager.PUTLOSS_FOR_EASY(PreferenceManager.GETLOSS_FOR_EASY() + 1);
                    } else if (PreferenceManager.GETMEDIUMMODE()) {
                        PreferenceManager.PUTLOSS_FOR_MEDIUM(PreferenceManager.GETLOSS_FOR_MEDIUM() + 1);
                    } else if (PreferenceManager.GETHARDMODE()) {
                        PreferenceManager.PUTLOSS_FOR_HARD(PreferenceManager.GETLOSS_FOR_HARD() + 1);
                    }
                } else if (result == 2) {
                    SoundManager.Win_Line();
                    iv_animone.setVisibility(View.VISIBLE);
                    iv_animatworel.setVisibility(View.GONE);
                    PreferenceManager.PUT_HEART_WIN(PreferenceManager.GET_HEART_WIN() + 1);
                    winner.setText("Congratulation");
                    relOnes.setVisibility(View.VISIBLE);
                    relTwos.setVisibility(View.GONE);

                    System.out.println("===>>>" + PreferenceManager.GETLEVEL() + "====>>" + PreferenceManager.GetLevelWin());
                    // Level progress moves at most one step per win and only while the current
                    // level is ahead of the recorded one: level 5 with LevelWin 3 becomes 4, not
                    // 5, and replaying an already won level changes nothing.
                    if (PreferenceManager.GETLEVEL() > PreferenceManager.GetLevelWin()) {
                        PreferenceManager.SetLevelWin(PreferenceManager.GetLevelWin() + 1);
                    }
                    if (PreferenceManager.GETEASYMODE()) {
                        PreferenceManager.PUTWIN_FOR_EASY(PreferenceManager.GETWIN_FOR_EASY() + 1);
                    } else if (PreferenceManager.GETMEDIUMMODE()) {
                        PreferenceManager.PUTWIN_FOR_MEDIUM(PreferenceManager.GETWIN_FOR_MEDIUM() + 1);
                    } else if (PreferenceManager.GETHARDMODE()) {
                        PreferenceManager.PUTWIN_FOR_HARD(PreferenceManager.GETWIN_FOR_HARD() + 1);
                    }

                }
                // The counts are written after the increments above, so they already include this
                // result.
                lvlfscore.setText(" : " + PreferenceManager.GET_HEART_WIN());
                lvlsscore.setText(" : " + PreferenceManager.GET_STAR_WIN());
                // Both retry buttons set IsRetry in both Constant classes, store PutAds(false),
                // call Level_1() on both classes and then reopen the current level's board size
                // through OpenLevelForRetry.
                iv_btnrestart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SoundManager.Button_click();
                        board.tictactoe.glow.lite.utils.Constant.IsRetry = true;
                        Constant_two.IsRetry = true;
                        dialogGame.dismiss();
                        SoundManager.Button_click();
                        dialogGame.dismiss();
                        PreferenceManager.PutAds(false);
                        board.tictactoe.glow.lite.utils.Constant.Level_1();
                        Constant_two.Level_1();
                        board.tictactoe.glow.lite.utils.Constant.Level_1();
                        Constant_two.Level_1();
                        OpenLevelForRetry();
                    }
                });
                iv_btnhomes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogGame.dismiss();
                        SoundManager.Button_click();
                        Intent i = new Intent(getApplicationContext(), Screen_Home.class);
                        startActivity(i);
                    }
                });
                iv_btnrestarts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SoundManager.Button_click();
                        dialogGame.dismiss();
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
                iv_btnhome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogGame.dismiss();
                        SoundManager.Button_click();
                        Intent i = new Intent(getApplicationContext(), Screen_Home.class);
                        startActivity(i);
                    }
                });
                // The incremented level is stored before GetLevelopens reads it: winning level 9
                // stores 10, which falls in the 10 to 20 range and opens the 5x5 screen. IsRetry
                // is cleared in both Constant classes first.
                iv_btnnext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PreferenceManager.PUTLEVEL(PreferenceManager.GETLEVEL() + 1);
                        SoundManager.Button_click();
                        board.tictactoe.glow.lite.utils.Constant.IsRetry = false;
                        Constant_two.IsRetry = false;
                        GetLevelopens();
                        dialogGame.dismiss();
                    }
                });

                // set_color repaints the cell containers from the layout, removing the win
                // highlight before the dialog shows.
                if (!isFinishing()) {
                    set_color();
                    dialogGame.show();
                }


            }
        },1500);



    }


    /**
     * Maps the stored level to a board size with the same ranges as OpenLevelForRetry and opens it
     * through OpenLevel; a level below 1 or above 140 opens nothing.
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
     * Places a mark on the board and plays its drawing animation.
     *
     * @param player 'X' for player one, '0' for player two or the computer
     * @param location Location on the board
     */
    private void setMove(char player, final int location) {

        // The model is updated at once while the drawing is delayed, so a winner check right after
        // this call already sees the mark.
        mGame.setMove(player, location);
        // A disabled image is what makes ButtonClickListener ignore later taps on this cell until
        // startNewGame enables it again.
        mBoardButtons[location].setEnabled(false);
        if (player == 'X') {

            SoundManager.Click();
            // Four frames are swapped 80 ms apart, each posted from the previous one, so the order
            // is fixed and the final frame appears 320 ms after the call.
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
                                    }, 80);

                                }
                            }, 80);

                        }
                    }, 80);

                }
            }, 80);

        }
        else  {
            // With GetGameType() false the '0' mark animates on the same 80 ms steps as 'X';
            // otherwise it first waits 200 ms, then animates only if gametie is still false, with
            // the final frame at 520 ms.
            if(PreferenceManager.GetGameType() ==false) {
                SoundManager.Click();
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
            else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // gametie is read when this runnable fires, not when setMove was called.
                        if (!gametie) {

                            SoundManager.Click();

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
                },200);
            }


        }
    }


    //Win line show method
    public void win_pos() {
        // getWinLine() picks a four-cell line. 1 to 4 are rows top to bottom and 5 to 8 are columns
        // left to right. 9 is the diagonal from top_left to bottom_to_rightt, and 10 is the
        // diagonal from top_rightt to bottom_to_left. Other values colour nothing.
        int winLine = PreferenceManager.getWinLine();
        // Each cell of the chosen line gets the same opaque colour on its container; the next
        // MakeLevel paints it back.
        if (winLine == 1) {
            top_left.setBackgroundColor(0xff6ea5e4);
            top_center.setBackgroundColor(0xff6ea5e4);
            top_right.setBackgroundColor(0xff6ea5e4);
            top_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 2) {
            mid_left.setBackgroundColor(0xff6ea5e4);
            mid_center.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
            mid_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 3) {
            bottom_left.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
            bottom_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 4) {
            bottom_to_left.setBackgroundColor(0xff6ea5e4);
            bottom_to_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_right.setBackgroundColor(0xff6ea5e4);
            bottom_to_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 5) {
            top_left.setBackgroundColor(0xff6ea5e4);
            mid_left.setBackgroundColor(0xff6ea5e4);
            bottom_left.setBackgroundColor(0xff6ea5e4);
            bottom_to_left.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 6) {
            top_center.setBackgroundColor(0xff6ea5e4);
            mid_center.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_center.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 7) {
            top_right.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
            bottom_to_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 8) {
            top_rightt.setBackgroundColor(0xff6ea5e4);
            mid_rightt.setBackgroundColor(0xff6ea5e4);
            bottom_rightt.setBackgroundColor(0xff6ea5e4);
            bottom_to_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 9) {
            top_left.setBackgroundColor(0xff6ea5e4);
            mid_center.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
            bottom_to_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 10) {
            top_rightt.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_left.setBackgroundColor(0xff6ea5e4);
        }
    }


    /**
     * Repainting through MakeLevel also clears and refills Numberofvisible, which is why the
     * scheduled resets call this before startNewGame.
     */
    public void set_color() {
        MakeLevel();
    }

    /**
     * Colours one of 24 three-cell lines on the 4x4 grid from getWinLine(), using row-major
     * indices 0 to 15. Values 1 to 8 are row segments, two per row from top to bottom with the
     * left one first (1 is cells 0-1-2, 2 is 1-2-3); 9 to 16 are column segments, two per column
     * from left to right with the upper one first; 17 to 20 run down-right (17 is 4-9-14, 18 is
     * 0-5-10) and 21 to 24 run down-left (21 is 2-5-8, 24 is 7-10-13). Any other value colours
     * nothing.
     */
    public void win_pos1() {
        int winLine = PreferenceManager.getWinLine();
        if (winLine == 1) {
            top_left.setBackgroundColor(0xff6ea5e4);
            top_center.setBackgroundColor(0xff6ea5e4);
            top_right.setBackgroundColor(0xff6ea5e4);
        }
        // The first test stands alone and this one starts the else-if chain; since the values are
        // distinct, at most one line is coloured either way.
        if (winLine == 2) {
            top_center.setBackgroundColor(0xff6ea5e4);
            top_right.setBackgroundColor(0xff6ea5e4);
            top_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 3) {
            mid_left.setBackgroundColor(0xff6ea5e4);
            mid_center.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 4) {
            mid_center.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
            mid_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 5) {
            bottom_left.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 6) {
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
            bottom_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 7) {
            bottom_to_left.setBackgroundColor(0xff6ea5e4);
            bottom_to_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 8) {
            bottom_to_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_right.setBackgroundColor(0xff6ea5e4);
            bottom_to_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 9) {
            top_left.setBackgroundColor(0xff6ea5e4);
            mid_left.setBackgroundColor(0xff6ea5e4);
            bottom_left.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 10) {
            mid_left.setBackgroundColor(0xff6ea5e4);
            bottom_left.setBackgroundColor(0xff6ea5e4);
            bottom_to_left.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 11) {
            top_center.setBackgroundColor(0xff6ea5e4);
            mid_center.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 12) {
            mid_center.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_center.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 13) {
            top_right.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 14) {
            mid_right.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
            bottom_to_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 15) {
            top_rightt.setBackgroundColor(0xff6ea5e4);
            mid_rightt.setBackgroundColor(0xff6ea5e4);
            bottom_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 16) {
            mid_rightt.setBackgroundColor(0xff6ea5e4);
            bottom_rightt.setBackgroundColor(0xff6ea5e4);
            bottom_to_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 17) {
            mid_left.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 18) {
            top_left.setBackgroundColor(0xff6ea5e4);
            mid_center.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 19) {
            mid_center.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
            bottom_to_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 20) {
            top_center.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
            bottom_rightt.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 21) {
            top_right.setBackgroundColor(0xff6ea5e4);
            mid_center.setBackgroundColor(0xff6ea5e4);
            bottom_left.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 22) {
            top_rightt.setBackgroundColor(0xff6ea5e4);
            mid_right.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 23) {
            mid_right.setBackgroundColor(0xff6ea5e4);
            bottom_center.setBackgroundColor(0xff6ea5e4);
            bottom_to_left.setBackgroundColor(0xff6ea5e4);
        } else if (winLine == 24) {
            mid_rightt.setBackgroundColor(0xff6ea5e4);
            bottom_right.setBackgroundColor(0xff6ea5e4);
            bottom_to_center.setBackgroundColor(0xff6ea5e4);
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
     * Back never finishes the screen directly; it opens the same confirmation as the home button.
     */
    @Override
    public void onBackPressed() {
        DialogGameLevelExit();
    }

    /**
     * Asks before leaving the round. No only closes the dialog; Yes starts Screen_Home with
     * FLAG_ACTIVITY_CLEAR_TOP, so if Screen_Home is already in the task, the activities above it,
     * this one among them, are finished.
     */
    public void DialogGameLevelExit() {
        final Dialog dialogGameExit = new Dialog(Activity_Game_Four.this, R.style.GdxTheme);
        dialogGameExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        // Alpha 100 of 255 dims the board behind the dialog without hiding it.
        cd.setAlpha(100);
        dialogGameExit.setCancelable(false);
        dialogGameExit.setCanceledOnTouchOutside(false);
        dialogGameExit.getWindow().setBackgroundDrawable(cd);
        dialogGameExit.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogGameExit.setContentView(R.layout.dialog_gameexit);

        RelativeLayout relExit = dialogGameExit.findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), relExit);

        TextView txt_No = dialogGameExit.findViewById(R.id.txt_no);
        TextView txt_Yes = dialogGameExit.findViewById(R.id.txt_yes);
        txt_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogGameExit.dismiss();
            }
        });

        txt_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogGameExit.dismiss();
                Intent it = new Intent(getApplicationContext(), Screen_Home.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);

            }
        });

        if (!isFinishing()) {
            dialogGameExit.show();
        }
    }

    /**
     * Confirmation before restarting the current round on the same layout. Yes calls startNewGame
     * with the intent's flag, leaving level, layout and counters unchanged and without repainting
     * the containers.
     */
    public void GameRestartLevel() {
        final Dialog dialogGameExit = new Dialog(Activity_Game_Four.this, R.style.GdxTheme);
        dialogGameExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);
        dialogGameExit.setCancelable(false);
        dialogGameExit.setCanceledOnTouchOutside(false);
        dialogGameExit.getWindow().setBackgroundDrawable(cd);
        dialogGameExit.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogGameExit.setContentView(R.layout.dialog_restartlevel);

        RelativeLayout relExit = dialogGameExit.findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), relExit);

        TextView txt_No = dialogGameExit.findViewById(R.id.txt_no);
        TextView txt_Yes = dialogGameExit.findViewById(R.id.txt_yes);
        txt_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogGameExit.dismiss();
            }
        });

        txt_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogGameExit.dismiss();
                // startNewGame toggles mPlayerOneFirst, so in single-player mode a confirmed
                // restart also hands the opening move to the other side.
                startNewGame(mGameType);

            }
        });

        if (!isFinishing()) {
            dialogGameExit.show();
        }
    }


    /**
     * Shows the music, sound and vibration switches, each drawn from its stored preference and
     * written back at once when tapped; there is no separate save step, and close only dismisses.
     * Each toggle reads the preference at tap time, so the image and the stored value stay in step
     * over repeated taps.
     */
    public void OpenSettingDialog() {
        final Dialog dialogSetting = new Dialog(Activity_Game_Four.this, R.style.GdxTheme);
        dialogSetting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);

        // Alpha 200 of 255 darkens the backdrop more than the other dialogs' 100.
        cd.setAlpha(200);
        dialogSetting.getWindow().setBackgroundDrawable(cd);
        dialogSetting.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogSetting.setContentView(R.layout.dialog_setting);
        dialogSetting.setCancelable(false);

        final ImageView btn_music = dialogSetting.findViewById(R.id.switch_music);
        final ImageView btn_sound = dialogSetting.findViewById(R.id.switch_sound);
        final ImageView btn_vibrate = dialogSetting.findViewById(R.id.switch_vibration);

        final ImageView btnclose = dialogSetting.findViewById(R.id.btn_close);

        if (PreferenceManager.GetMusic() == true) {
            btn_music.setBackground(getResources().getDrawable(R.drawable.switch_on));
        } else {
            btn_music.setBackground(getResources().getDrawable(R.drawable.switch_off));
        }
        if (PreferenceManager.GetSound() == true) {
            btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_on));
        } else {
            btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_off));
        }

        // The vibration preference shown here is read by the two-player branch of
        // ButtonClickListener before each vibrate call.
        if (PreferenceManager.GetVibration() == true) {
            btn_vibrate.setBackground(getResources().getDrawable(R.drawable.switch_on));
        } else {
            btn_vibrate.setBackground(getResources().getDrawable(R.drawable.switch_off));
        }
        // On Music
        btn_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceManager.GetMusic() == true) {
                    btn_music.setBackground(getResources().getDrawable(R.drawable.switch_off));
                    PreferenceManager.PutMusic(false);
                } else {
                    btn_music.setBackground(getResources().getDrawable(R.drawable.switch_on));
                    PreferenceManager.PutMusic(true);
                }
            }
        });
        // on Sound
        btn_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (PreferenceManager.GetSound() == true) {
                    btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_off));
                    PreferenceManager.PutSound(false);
                } else {
                    btn_sound.setBackground(getResources().getDrawable(R.drawable.switch_on));
                    PreferenceManager.PutSound(true);
                }
            }
        });

        // on vibration
        btn_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceManager.GetVibration() == true) {
                    btn_vibrate.setBackground(getResources().getDrawable(R.drawable.switch_off));
                    PreferenceManager.PutVibration(false);
                } else {
                    btn_vibrate.setBackground(getResources().getDrawable(R.drawable.switch_on));
                    PreferenceManager.PutVibration(true);
                }
            }
        });
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSetting.dismiss();
            }
        });
        if (!isFinishing()) {

            dialogSetting.show();
        }

    }

    // This is basically a listener that we attach to each button
    private class ButtonClickListener implements View.OnClickListener {
        /**
         * Row-major cell index this listener was created for in startNewGame.
         */
        int location;

        public ButtonClickListener(int location) {
            this.location = location;
        }

        /**
         * Taps are ignored while mGameOver is set or once setMove has disabled the cell.
         * checkForWinner1() returning 0 continues the round and 1 is a tie; in single-player mode
         * 2 is handled as the player's win and any other value as the computer's, while in
         * two-player mode store decides which dialog each code gets.
         */
        @Override
        public void onClick(View view) {
            if (!mGameOver) {
                if (mBoardButtons[location].isEnabled()) {

                    if (mIsSinglePlayer) {

                        // RemoveMapList receives the player's cell before the mark is placed; the
                        // computer's moves do not go through it here.
                        mGame.RemoveMapList(location);

                        setMove('X', location);
                        int winner = 0;
                        if (mgame == 1) {
                            winner = mGame.checkForWinner1();
                        } else if (mgame == 2) {
                            winner = mGame.checkForWinner1();
                        }
                        // The computer moves only while there is no result; if getComputerMove()
                        // returns -1 no mark is placed and winner stays 0, so the round waits for
                        // the next tap.
                        if (winner == 0) {
                            if (mgame == 1) {
                                int move = mGame.getComputerMove();
                                if (move != -1) {
                                    setMove('0', move);
                                    winner = mGame.checkForWinner1();
                                }
                            } else if (mgame == 2) {
                                int move = mGame.getComputerMove();
                                if (move != -1) {
                                    setMove('0', move);
                                    winner = mGame.checkForWinner1();
                                }
                            }
                        }

                        if (winner == 0) {

                        } else if (winner == 1) {
                            // Tie: the dialog opens after 1 s and the board is repainted and
                            // restarted after 2.5 s, with mGameOver blocking taps in between.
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

                            // A line is drawn only for these two pairings: mgame 2 with stored
                            // game 40 uses the three-cell lines of win_pos1 and adds one to
                            // getFour1, mgame 1 with 41 uses the four-cell lines of win_pos and
                            // adds one to getFour; any other pairing shows no line.
                            if (mgame == 2 && PreferenceManager.get_Game() == 40) {
                                win_pos1();
                                PreferenceManager.putFour1(PreferenceManager.getFour1() + 1);
                            } else if (mgame == 1 && PreferenceManager.get_Game() == 41) {

                                win_pos();
                                PreferenceManager.putFour(PreferenceManager.getFour() + 1);
                            }

                            mPlayerOneCounter++;
                            mGameOver = true;
                            // Each single-player win adds 20 to the stored score; ties and losses
                            // add nothing.
                            PreferenceManager.put_score(PreferenceManager.get_score() + 20);

                            // GameLevelWin waits another 1.5 s, so the result dialog appears about
                            // 2.5 s after the tap, the same moment the reset below repaints the
                            // board.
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

                            // The computer's wins draw the same highlight but change no line
                            // counter and no score.
                            if (mgame == 2 && PreferenceManager.get_Game() == 40) {
                                win_pos1();
                            } else if (mgame == 1 && PreferenceManager.get_Game() == 41) {
                                win_pos();
                            }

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


                    } else // It's a two-player game
                    {
                        // Both marks vibrate the device for 100 ms when the vibration preference
                        // is on.
                        if (mIsPlayerOneTurn) {

                            setMove('X', location);

                            if(PreferenceManager.GetVibration()==true) {
                                mvVibrator.vibrate(100);
                            }
                        } else {
                            setMove('0', location);

                            if(PreferenceManager.GetVibration()==true) {
                                mvVibrator.vibrate(100);
                            }
                        }
                        // The turn passes only when the move did not end the round.
                        int winner = mGame.checkForWinner1();
                        if (winner == 0) {

                            mIsPlayerOneTurn = !mIsPlayerOneTurn;
                        }


                        else if (winner == 1) {
                            // A tie stores win-game value 0 and waits 4 s before the new round,
                            // longer than the 3 s used after a win.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PreferenceManager.PUTWINGAME(0);
                                    GameTies();

                                }
                            }, 1000);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startNewGame(mIsSinglePlayer);

                                }
                            }, 4000);
                            mGameOver = true;
                        } else if (winner == 2) {
                            // Two-player wins always use the three-cell lines of win_pos1,
                            // whatever mgame is. Setting mIsPlayerOneTurn to false lets '0' open
                            // the next round, because startNewGame does not touch that flag.
                            win_pos1();
                            mGameOver = true;
                            mIsPlayerOneTurn = false;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // With store true, win-game 1 is recorded and the result-3
                                    // dialog is shown; with false, 2 and the result-2 dialog. The
                                    // other winner branch below uses the opposite pairing.
                                    if (store == true) {
                                        PreferenceManager.PUTWINGAME(1);
                                        GameLevelWin(3);
                                    } else {
                                        PreferenceManager.PUTWINGAME(2);
                                        GameLevelWin(2);
                                    }
                                }
                            }, 1000);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startNewGame(mIsSinglePlayer);

                                }
                            }, 3000);



                        } else {
                            win_pos1();
                            // Only this branch adds to getFour1 in two-player mode, and the next
                            // round opens with 'X'.
                            PreferenceManager.putFour1(PreferenceManager.getFour1() + 1);
                            mGameOver = true;
                            mIsPlayerOneTurn = true;

                            new Handler().postDelayed(new Runnable() {
                                @Override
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
                            // The round restarts at 3 s, after GameLevelWin has repainted the
                            // containers and opened its dialog at about 2.5 s.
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

}
