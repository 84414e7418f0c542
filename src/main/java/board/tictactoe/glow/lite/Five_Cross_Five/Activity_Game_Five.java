/*
 * Runs one round-based game on a 5×5 board whose playable cells come from the shared level layout,
 * for one player against the computer or for two players on one device. onCreate binds the cell
 * views, paints the layout with MakeLevel and starts a round. Each tap goes through
 * ButtonClickListener, which records moves in TicTacToeGame_Five and reads its winner code. When a
 * round ends, the winning line is highlighted, a delayed result dialog updates the stored
 * counters, and a later startNewGame opens the next round. The dialog buttons go through
 * GetLevelopens or OpenLevelForRetry, then OpenLevel and the optional interstitial, to
 * navigateNextScreen, which launches the activity for the board size that the stored level needs.
 */
package board.tictactoe.glow.lite.Five_Cross_Five;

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

import board.tictactoe.glow.lite.Four_Cross_four.Activity_Game_Four;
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
 * Holds both per-round state, such as turn, first mover and game-over flag, and the view
 * references for the board. MakeLevel must fill Numberofvisible before startNewGame reads it,
 * because startNewGame attaches click listeners only to the cells in that list.
 */
public class Activity_Game_Five extends Activity {

    /**
     * Cell image views indexed 0 to 24 in row-major order, five per row, so cell r*5+c is row r,
     * column c. The array length comes from TicTacToeGame_Five.getBOARD_SIZE(), and onCreate fills
     * indices 0 to 24, so that size must be at least 25.
     */
    private ImageView mBoardButtons[];
    /**
     * Layout behind each cell, at the same index as mBoardButtons. MakeLevel paints these to show
     * playable and blocked cells, and win_pos paints the same views through the named View fields.
     */
    private RelativeLayout mBoardviews[];

    private TicTacToeGame_Five mGame;

    private Button mNewGame;
    /**
     * Recomputed in navigateNextScreen from the stored player mode, and sent as the gameType extra
     * to whichever board activity is launched.
     */
    boolean singleplayer = false;
    /**
     * The gameType extra from the launching intent. It sets the mode of the first round and of
     * each restart from GameRestartLevel.
     */
    boolean mGameType;
    /**
     * Win tallies for this activity instance, incremented only in the single-player branch of
     * ButtonClickListener and never reset here.
     */
    private int mPlayerOneCounter = 0;
    private int mPlayerTwoCounter = 0;
    /**
     * Alternates which side opens a single-player round. startNewGame flips it, so the human and
     * the computer take turns opening.
     */
    private boolean mPlayerOneFirst = true;
    private boolean mIsSinglePlayer = false;
    /**
     * Whose mark the next two-player tap places. It persists across rounds, and
     * ButtonClickListener sets it after a win so the loser opens the next round.
     */
    private boolean mIsPlayerOneTurn = true;
    /**
     * Set when a round ends, so taps are ignored until startNewGame clears it.
     */
    private boolean mGameOver = false;
    ImageButton btnhome, btn_setting;
    /**
     * Indices of the playable cells for the current layout. Because the list is static, every
     * instance of this activity shares it, and MakeLevel in any instance clears and refills it.
     */
    public static ArrayList<Integer> Numberofvisible = new ArrayList<>();
    /**
     * Static flag read by the delayed animation in setMove. When it is true at that moment, the
     * second player's mark gets no sound and no animation.
     */
    public static boolean gametie = false;
    Vibrator mvVibrator;
    String f_name, s_name;
    /**
     * Named references to the same layouts as mBoardviews. one to twenty are cells 0 to 19 and
     * t_one to t_five are cells 20 to 24, and win_pos uses them to color winning lines.
     */
    View one, two, three, four, five, six, seven, eight, nine,
            ten, eleven, twelve, thirteen, fourteen, fifteen, sixteen,
            seventeen, eightteen, nineteen, twenty, t_one,
            t_two, t_three, t_four, t_five;
    int pos, pos1, pos2;
    String oppo;
    String name;
    int game;
    Boolean store;
    Boolean single_store;
    int maintainvar, maintainvar_forSingle;
    /**
     * Board size picked by OpenLevel or OpenLevelForRetry. navigateNextScreen launches an activity
     * only for the values 3 to 7, and any other value launches nothing.
     */
    int leveValue;
    TextView txt_level, txtuserone, txtusertwo;
    ImageView btn_restarts;
    SoundManager mSound_manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: views are bound before MakeLevel paints them, and the game engine
        // is created before startNewGame clears it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_five);
        // The launching intent must carry extras. getExtras() returns null when there are none,
        // and this line would then throw.
        mGameType = getIntent().getExtras().getBoolean("gameType");
        mSound_manager = new SoundManager(getApplicationContext());
        // Stored player names, which navigateNextScreen passes on as the name and oppo extras.
        game = PreferenceManager.get_Game();
        name = PreferenceManager.Get_Playernameone();
        oppo = PreferenceManager.Get_Playernametwo();

        // Binds the named cell fields and the vibrator before anything that colors cells or
        // vibrates can run.
        findByiD();

        store = PreferenceManager.getbool();
        Intent intent = getIntent();
        f_name = intent.getStringExtra("name");
        s_name = intent.getStringExtra("oppo");

        maintainvar = PreferenceManager.getbool_maintainvar();
        maintainvar_forSingle = PreferenceManager.getbool_maintainvarFor_singlePlayer();
        single_store = PreferenceManager.getboolFor_singlePlayer();

        // Both arrays are sized from the engine's board size, so view indices line up with the
        // engine's move locations.
        mBoardButtons = new ImageView[TicTacToeGame_Five.getBOARD_SIZE()];
        mBoardviews = new RelativeLayout[TicTacToeGame_Five.getBOARD_SIZE()];

        // Indices 0 to 4 are the top row and each following group of five is the next row down,
        // the order that win_pos and its documented cell numbers assume.
        mBoardButtons[0] = findViewById(R.id.top_left1);
        mBoardButtons[1] = findViewById(R.id.top_center1);
        mBoardButtons[2] = findViewById(R.id.top_right1);

        mBoardButtons[3] = findViewById(R.id.top_right2);
        mBoardButtons[4] = findViewById(R.id.top_right22);
        mBoardButtons[5] = findViewById(R.id.mid_left1);
        mBoardButtons[6] = findViewById(R.id.mid_center1);
        mBoardButtons[7] = findViewById(R.id.mid_right1);
        mBoardButtons[8] = findViewById(R.id.mid_right1t2);
        mBoardButtons[9] = findViewById(R.id.mid_right1t3);
        mBoardButtons[10] = findViewById(R.id.bottom_left1);
        mBoardButtons[11] = findViewById(R.id.bottom_center1);
        mBoardButtons[12] = findViewById(R.id.bottom_right1);
        mBoardButtons[13] = findViewById(R.id.bottom_right2);
        mBoardButtons[14] = findViewById(R.id.bottom_right3);
        mBoardButtons[15] = findViewById(R.id.bottom_to_left1);
        mBoardButtons[16] = findViewById(R.id.bottom_to_center1);
        mBoardButtons[17] = findViewById(R.id.bottom_to_right1);

        mBoardButtons[18] = findViewById(R.id.bottom_to_right2);
        mBoardButtons[19] = findViewById(R.id.bottom_to_right3);
        mBoardButtons[20] = findViewById(R.id.bottom_to_left1_);
        mBoardButtons[21] = findViewById(R.id.bottom_to_center1_);
        mBoardButtons[22] = findViewById(R.id.bottom_to_right1_);
        mBoardButtons[23] = findViewById(R.id.bottom_to_right2_);
        mBoardButtons[24] = findViewById(R.id.bottom_to_right3_);

        // Container layouts, in the same index order as the image views above. MakeLevel reads the
        // layout list at these indices.
        mBoardviews[0] = findViewById(R.id.top_left);
        mBoardviews[1] = findViewById(R.id.top_center);
        mBoardviews[2] = findViewById(R.id.top_right);
        mBoardviews[3] = findViewById(R.id.top_rightt);
        mBoardviews[4] = findViewById(R.id.top_righttt);
        mBoardviews[5] = findViewById(R.id.mid_left);
        mBoardviews[6] = findViewById(R.id.mid_center);
        mBoardviews[7] = findViewById(R.id.mid_right);
        mBoardviews[8] = findViewById(R.id.mid_rightt);
        mBoardviews[9] = findViewById(R.id.mid_righttt);
        mBoardviews[10] = findViewById(R.id.bottom_left);
        mBoardviews[11] = findViewById(R.id.bottom_center);
        mBoardviews[12] = findViewById(R.id.bottom_right);
        mBoardviews[13] = findViewById(R.id.bottom_rightt);
        mBoardviews[14] = findViewById(R.id.bottom_righttt);
        mBoardviews[15] = findViewById(R.id.bottom_to_left);
        mBoardviews[16] = findViewById(R.id.bottom_to_center);
        mBoardviews[17] = findViewById(R.id.bottom_to_right);

        mBoardviews[18] = findViewById(R.id.bottom_to_rightt);
        mBoardviews[19] = findViewById(R.id.bottom_to_righttt);
        mBoardviews[20] = findViewById(R.id.bottom_to_left_to);
        mBoardviews[21] = findViewById(R.id.bottom_to_center_to);
        mBoardviews[22] = findViewById(R.id.bottom_to_right_to);
        mBoardviews[23] = findViewById(R.id.bottom_to_rightt_to);
        mBoardviews[24] = findViewById(R.id.bottom_to_righttt_to);

        txtuserone = findViewById(R.id.player_one);
        txtusertwo = findViewById(R.id.player_two);

        // A stored mode of 1 means playing against the computer and 2 means two players. Any other
        // value leaves the labels as the layout file sets them.
        if (PreferenceManager.getsingle_player() == 1) {
            txtuserone.setText("You");
            txtusertwo.setText("Computer");
        } else if (PreferenceManager.getsingle_player() == 2) {
            txtuserone.setText("One Player");
            txtusertwo.setText("Two Player");
        }


        // Must run after mBoardviews is filled, since it loops over it, and before startNewGame,
        // which reads the Numberofvisible list built here.
        MakeLevel();
        mGame = new TicTacToeGame_Five(getApplicationContext());

        btnhome = findViewById(R.id.btnhome);
        // The home button asks for confirmation through the exit dialog rather than leaving at
        // once.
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

        // On the first call mPlayerOneFirst is true, so in single-player mode the human opens and
        // the flag flips to false for the next round.
        startNewGame(mGameType);

        RelativeLayout relmain = findViewById(R.id.relmain);
        // Applies the bundled font to every TextView under the root layout, once, after the views
        // exist.
        overrideFonts(getApplicationContext(), relmain);

        txt_level = findViewById(R.id.lvl_no);
        // Shows the stored level number, which the next button of the result dialog increments.
        txt_level.setText("Level : " + PreferenceManager.GETLEVEL());

        btn_restarts = findViewById(R.id.btn_restarts);
        btn_restarts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameRestartLevel();
            }
        });

        // The banner container stays hidden unless an ad loads into it.
        showBannerAd();
    }

    /**
     * Loads a banner from the provider named by the stored ads_plat_form string, which is matched
     * without regard to case. The container is visible only after onAdLoaded fires, and it is
     * hidden again on a load error.
     */
    private void showBannerAd() {
        RelativeLayout relBannerAdContainer = findViewById(R.id.adView);
        relBannerAdContainer.setVisibility(View.GONE);
        try {
            String ads_platform = PreferenceManager.getInstance().getString("ads_plat_form");
            // A null or empty platform string means no banner, and the container stays hidden.
            if (ads_platform == null || TextUtils.isEmpty(ads_platform)) return;

            // Each provider branch also needs its config object in Constant to be non-null,
            // otherwise nothing loads. An unrecognized platform string loads nothing either.
            if (ads_platform.equalsIgnoreCase("Admob")) {
                if (Constant.googleAd != null) {
                    AdmobAdManager admobAdManager = new AdmobAdManager(this);
                    admobAdManager.LoadBanner(Activity_Game_Five.this, relBannerAdContainer, Constant.googleAd.getBanner_id(), new AdEventListener() {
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
            } else if (ads_platform.equalsIgnoreCase("Facebook")) {
                if (Constant.facebookAd != null) {
                    FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                    facebookAdsManager.LoadBannerAd(Activity_Game_Five.this, relBannerAdContainer, Constant.facebookAd.getBanner_id(), new AdEventListener() {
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
            } else if (ads_platform.equalsIgnoreCase("Appnext")) {
                if (Constant.appnextAd != null) {
                    AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                    appNextAdsManager.LoadBannerAd(Activity_Game_Five.this, relBannerAdContainer, Constant.appnextAd.getBanner_id(), new AdEventListener() {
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
        } catch (Exception e) {
            // A provider exception leaves the container hidden and only prints the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Resets the engine and re-arms the cells for a new round, then settles who opens it. It does
     * not repaint the layout, so callers that want the win highlight cleared call set_color first.
     */
    private void startNewGame(boolean gameType) {

        mIsSinglePlayer = gameType;
        mGame.clearBoard();

        // Every cell is re-enabled, which undoes the setEnabled(false) that setMove leaves on
        // played cells.
        for (int i = 0; i < mBoardButtons.length; i++) {

            // Blocked cells get setClickable(false), so taps on them do nothing, including a
            // listener left from an earlier layout. Playable cells get a fresh listener and the
            // empty-cell border, which replaces the mark images from the last round.
            if (!Numberofvisible.contains(i)) {
                mBoardButtons[i].setEnabled(true);
                mBoardButtons[i].setClickable(false);
            } else {

                mBoardButtons[i].setEnabled(true);
                mBoardButtons[i].setOnClickListener(new ButtonClickListener(i));
                mBoardButtons[i].setBackgroundResource(R.drawable.borderone);

            }

        }

        // Single player: when the flag is true it flips to false and the human moves first.
        // Otherwise the computer places '0' at once and the flag flips back. Traced over rounds 1,
        // 2 and 3, the flag goes true→false (human opens), false→true (computer opens), then
        // true→false again.
        if (mIsSinglePlayer) {
            if (mPlayerOneFirst) {
                mPlayerOneFirst = false;
            } else {
                int computerMove = mGame.getComputerMove();
                // A computer move of -1 means no move was found. The flag then stays false, so the
                // computer tries to open the next round as well.
                if (computerMove != -1) {
                    setMove('0', computerMove);
                    mPlayerOneFirst = true;
                }
            }
        } else {
            // In two-player mode only this flag flips. The turn itself follows mIsPlayerOneTurn,
            // which this method leaves unchanged.
            mPlayerOneFirst = !mPlayerOneFirst;
        }
        // Cleared last, after any computer opening move, so that taps are accepted again.
        mGameOver = false;
    }

    /**
     * Maps a board size from 3 to 7 to leveValue and stores a per-size number with putGames, then
     * goes to the next board through the optional interstitial. Any other size does nothing.
     */
    public void OpenLevel(int LevelNumber) {

        switch (LevelNumber) {

            case 3:
                leveValue = 3;
                PreferenceManager.putGames(30);
                navigateSecondScreenWithAd();
                break;
            case 4:

                leveValue = 4;
                PreferenceManager.putGames(40);
                navigateSecondScreenWithAd();
                break;
            // Size 5 launches this same activity class again, as a new instance on top of this
            // one.
            case 5:
                leveValue = 5;
                PreferenceManager.putGames(50);
                navigateSecondScreenWithAd();

                break;
            case 6:
                leveValue = 6;
                PreferenceManager.putGames(61);
                navigateSecondScreenWithAd();

                break;
            case 7:
                leveValue = 7;
                PreferenceManager.putGames(71);
                navigateSecondScreenWithAd();

                break;

        }

    }

    /**
     * Either moves to the next board at once or shows an interstitial and moves on from the ad's
     * close or error callback. It checks the show interval from Utils first. Only the Admob and
     * Appnext platform strings try an ad here, and any other value navigates immediately.
     */
    private void navigateSecondScreenWithAd() {
        try {
            if (Utils.isTimeToShowInterstitial()) {
                String ads_platform = PreferenceManager.getInstance().getString("ads_plat_form");
                if (ads_platform == null || TextUtils.isEmpty(ads_platform)) {
                    navigateNextScreen();
                    return;
                }

                // Admob path: a loaded ad is shown at once, a progress view is dismissed 1000 ms
                // later, and the listener set after show() reloads the ad and navigates when it
                // closes.
                if (ads_platform.equalsIgnoreCase("Admob")) {
                    if (Constant.googleAd != null) {
                        AdmobAdManager googleAdHelper = new AdmobAdManager(Activity_Game_Five.this);
                        if (googleAdHelper.getInterstitialAd() != null) {
                            if (googleAdHelper.getInterstitialAd().isLoaded()) {
                                googleAdHelper.showProgress();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        googleAdHelper.dismissProgress();


                                    }
                                }, 1000);

                                // The show time is recorded before show(), so the interval check
                                // of the next call counts from this moment.
                                Utils.setShowedInterstitialTime();
                                googleAdHelper.getInterstitialAd().show();
                                googleAdHelper.getInterstitialAd().setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        googleAdHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.googleAd.getInterstitial_id());
                                        navigateNextScreen();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        googleAdHelper.dismissProgress();
                                        navigateNextScreen();
                                    }
                                });
                            } else {
                                // When no ad is loaded, it starts loading one for a later call and
                                // navigates without waiting for it.
                                googleAdHelper.dismissProgress();
                                googleAdHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.googleAd.getInterstitial_id());
                                navigateNextScreen();
                            }
                        } else {
                            googleAdHelper.dismissProgress();
                            googleAdHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.googleAd.getInterstitial_id());
                            navigateNextScreen();
                        }
                    } else {
                        navigateNextScreen();
                    }
                } else if (ads_platform.equalsIgnoreCase("Appnext")) {
                    // Appnext path: the close and error callbacks are registered first, then the
                    // ad is shown 1000 ms later, and the show time is recorded only at that
                    // moment.
                    if (Constant.appnextAd != null) {
                        AppNextAdsManager appnextAdHelper = new AppNextAdsManager(this);
                        if (appnextAdHelper.getInterstitialAd() != null) {
                            if (appnextAdHelper.getInterstitialAd().isAdLoaded()) {
                                appnextAdHelper.showProgress();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        appnextAdHelper.dismissProgress();
                                        appnextAdHelper.getInterstitialAd().showAd();
                                        Utils.setShowedInterstitialTime();
                                    }
                                }, 1000);

                                appnextAdHelper.getInterstitialAd().setOnAdLoadedCallback(new OnAdLoaded() {
                                    @Override
                                    public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {

                                    }
                                });

                                appnextAdHelper.getInterstitialAd().setOnAdClosedCallback(new OnAdClosed() {
                                    @Override
                                    public void onAdClosed() {
                                        appnextAdHelper.dismissProgress();
                                        appnextAdHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.appnextAd.getInterstitial_id());
                                        navigateNextScreen();
                                    }
                                });

                                appnextAdHelper.getInterstitialAd().setOnAdErrorCallback(new OnAdError() {
                                    @Override
                                    public void adError(String error) {
                                        appnextAdHelper.dismissProgress();
                                        navigateNextScreen();
                                    }
                                });

                            } else {
                                appnextAdHelper.dismissProgress();
                                appnextAdHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.appnextAd.getInterstitial_id());
                                navigateNextScreen();
                            }
                        } else {
                            appnextAdHelper.dismissProgress();
                            appnextAdHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.appnextAd.getInterstitial_id());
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
        } catch (Exception ex) {
            navigateNextScreen();
            ex.printStackTrace();
        }
    }

    /**
     * Launches the board activity that matches leveValue, passing the gameType, name and oppo
     * extras. It first stores a goal value with PUTGOAL: 3 for sizes 3 and 4, 4 for size 5, and 5
     * for sizes 6 and 7.
     */
    private void navigateNextScreen() {
        // Only the size-3 launch uses the application context with FLAG_ACTIVITY_CLEAR_TOP. The
        // others are started from this activity with no flags.
        if (leveValue == 3) {

            PreferenceManager.PUTGOAL(3);

            // The gameType extra is true only when the stored player mode is 1, the mode against
            // the computer.
            singleplayer = (PreferenceManager.getsingle_player() == 1);
            Intent intent = new Intent(getApplicationContext(), Activity_Game_Three.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 0);

        } else if (leveValue == 4) {
            singleplayer = (PreferenceManager.getsingle_player() == 1);
            PreferenceManager.PUTGOAL(3);
            Intent intent = new Intent(Activity_Game_Five.this, Activity_Game_Four.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            // Size 4 additionally stores 2 with put_Gametype_for before launching.
            PreferenceManager.put_Gametype_for(2);
            startActivityForResult(intent, 0);
        } else if (leveValue == 5) {
            singleplayer = (PreferenceManager.getsingle_player() == 1);
            PreferenceManager.PUTGOAL(4);
            // Size 5 starts a fresh instance of this same class, whose onCreate calls MakeLevel
            // again and refills the shared Numberofvisible list.
            Intent intent2 = new Intent(Activity_Game_Five.this, Activity_Game_Five.class);
            intent2.putExtra("gameType", singleplayer);
            intent2.putExtra("name", name);
            intent2.putExtra("oppo", oppo);
            startActivityForResult(intent2, 0);

        } else if (leveValue == 6) {
            PreferenceManager.PUTGOAL(5);
            // Sizes 6 and 7 also store a per-size value with putGameText, 59 and 79, before
            // launching.
            PreferenceManager.putGameText(59);
            singleplayer = (PreferenceManager.getsingle_player() == 1);
            Intent intent3 = new Intent(Activity_Game_Five.this, Activity_Game_Six.class);
            intent3.putExtra("gameType", singleplayer);
            intent3.putExtra("name", name);
            intent3.putExtra("oppo", oppo);
            startActivityForResult(intent3, 0);

        } else if (leveValue == 7) {
            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(79);
            singleplayer = (PreferenceManager.getsingle_player() == 1);
            Intent intent4 = new Intent(Activity_Game_Five.this, Activity_Game_Seven.class);
            intent4.putExtra("gameType", singleplayer);
            intent4.putExtra("name", name);
            intent4.putExtra("oppo", oppo);
            startActivityForResult(intent4, 0);

        }
    }

    /**
     * Repaints the board by rebuilding the layout. This removes the win_pos highlight from every
     * cell whose layout value is 0 or 1.
     */
    public void set_color() {
        MakeLevel();
    }

    /**
     * Applies the bundled rounded font to every TextView under the given view.
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            // Recurses depth-first through groups. A leaf that is not a TextView is left
            // unchanged.
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {

                // A new Typeface is created from the asset for each TextView. If the asset fails
                // to load, the empty catch below leaves the default font in place.
                Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "Arial Rounded Bold.ttf");
                ((TextView) v).setTypeface(myCustomFont);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records the mark in the engine, then disables the cell so ButtonClickListener ignores later
     * taps on it. The mark then appears as four frames posted 80 ms apart. 'X' shows star frames
     * from 80 to 320 ms after the call, and the other mark shows heart frames.
     */
    private void setMove(char player, final int location) {

        mGame.setMove(player, location);
        mBoardButtons[location].setEnabled(false);

        // Any player character other than 'X', here always '0', takes the heart branch.
        if (player == 'X') {
            SoundManager.Click();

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
        } else {
            // When GetGameType() is false, the heart frames start right away. Otherwise they wait
            // a further 200 ms, so the first frame is at 280 ms and the last at 520 ms.
            if(!PreferenceManager.GetGameType()) {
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
            } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // gametie is checked once, when the 200 ms delay ends. If it is true
                            // then, the cell keeps its move in the engine but shows no sound and
                            // no heart.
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
                    }, 200);



            }
        }
    }

    /**
     * Reads three stored positions and binds the named cell fields. These use the same view IDs as
     * mBoardviews, so they reference the same layouts.
     */
    public void findByiD() {

        pos = PreferenceManager.getPosition();
        pos1 = PreferenceManager.getPositionFor_TwoPlayer();
        pos2 = PreferenceManager.getPositionFor_Second();


        // The vibrator that SetVibration uses after each two-player move.
        mvVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        one = findViewById(R.id.top_left);
        two = findViewById(R.id.top_center);
        three = findViewById(R.id.top_right);
        four = findViewById(R.id.top_rightt);
        five = findViewById(R.id.top_righttt);
        six = findViewById(R.id.mid_left);
        seven = findViewById(R.id.mid_center);
        eight = findViewById(R.id.mid_right);
        nine = findViewById(R.id.mid_rightt);
        ten = findViewById(R.id.mid_righttt);
        eleven = findViewById(R.id.bottom_left);
        twelve = findViewById(R.id.bottom_center);
        thirteen = findViewById(R.id.bottom_right);
        fourteen = findViewById(R.id.bottom_rightt);
        fifteen = findViewById(R.id.bottom_righttt);
        sixteen = findViewById(R.id.bottom_to_left);
        seventeen = findViewById(R.id.bottom_to_center);
        eightteen = findViewById(R.id.bottom_to_right);
        nineteen = findViewById(R.id.bottom_to_rightt);
        twenty = findViewById(R.id.bottom_to_righttt);

        t_one = findViewById(R.id.bottom_to_left_to);
        t_two = findViewById(R.id.bottom_to_center_to);
        t_three = findViewById(R.id.bottom_to_right_to);
        t_four = findViewById(R.id.bottom_to_rightt_to);
        t_five = findViewById(R.id.bottom_to_righttt_to);
    }

    /**
     * Calls Constant.Level_1() and then reads the list Constant.Level_1 once per cell. A value of
     * 1 makes the cell playable, with a border, and adds it to Numberofvisible. A value of 0
     * paints the cell green and leaves it unplayable.
     */
    public void MakeLevel() {

        board.tictactoe.glow.lite.utils.Constant.Level_1();

        // Cleared first, so cells from an earlier layout are not kept.
        Numberofvisible.clear();
        try {
            // A value other than 0 or 1 leaves that cell's background as it was and keeps the cell
            // unplayable.
            for (int j1 = 0; j1 < mBoardviews.length; j1++) {

                if (board.tictactoe.glow.lite.utils.Constant.Level_1.get(j1) == 1) {
                    mBoardviews[j1].setBackgroundResource(R.drawable.boxboader);
                    Numberofvisible.add(j1);
                } else if (board.tictactoe.glow.lite.utils.Constant.Level_1.get(j1) == 0) {
                    mBoardviews[j1].setBackgroundColor(getResources().getColor(R.color.green));
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Replaces the "You"/"Computer" or "One Player"/"Two Player" labels from onCreate with the
     * stored player names.
     */
    public void SetPlayername() {
        TextView player_one = findViewById(R.id.player_one);
        TextView player_two = findViewById(R.id.player_two);
        player_one.setText(PreferenceManager.Get_Playernameone());
        player_two.setText(PreferenceManager.Get_Playernametwo());
    }

    /**
     * Highlights the four cells of the line selected by the stored winLine value: 1 to 10 are rows,
     * 11 to 20 columns, and 21 to 28 diagonals. Any other value, including 0, colors nothing. Each
     * row and each column has two lines of four, covering positions 0 to 3 and 1 to 4. For
     * example, winLine 12 colors cells 5, 10, 15 and 20. The highlight lasts until set_color
     * repaints the board.
     */
    public void win_pos() {

        int winLine = PreferenceManager.getWinLine();
        // Row lines come in pairs: winLine 2k−1 covers row k−1 at columns 0 to 3 and winLine 2k
        // covers columns 1 to 4. For example, winLine 3 colors cells 5, 6, 7 and 8, and winLine 4
        // colors cells 6 to 9.
        if (winLine == 1) {
            one.setBackgroundColor(0xFF6EA5E4);
            two.setBackgroundColor(0xFF6EA5E4);
            three.setBackgroundColor(0xFF6EA5E4);
            four.setBackgroundColor(0xFF6EA5E4);
        } else if (winLine == 2) {
            two.setBackgroundColor(0xFF6EA5E4);
            three.setBackgroundColor(0xFF6EA5E4);
            four.setBackgroundColor(0xFF6EA5E4);
            five.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 3) {
            six.setBackgroundColor(0xFF6EA5E4);
            seven.setBackgroundColor(0xFF6EA5E4);
            eight.setBackgroundColor(0xFF6EA5E4);
            nine.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 4) {
            seven.setBackgroundColor(0xFF6EA5E4);
            eight.setBackgroundColor(0xFF6EA5E4);
            nine.setBackgroundColor(0xFF6EA5E4);
            ten.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 5) {
            eleven.setBackgroundColor(0xFF6EA5E4);
            twelve.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            fourteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 6) {
            twelve.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            fourteen.setBackgroundColor(0xFF6EA5E4);
            fifteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 7) {
            sixteen.setBackgroundColor(0xFF6EA5E4);
            seventeen.setBackgroundColor(0xFF6EA5E4);
            eightteen.setBackgroundColor(0xFF6EA5E4);
            nineteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 8) {
            seventeen.setBackgroundColor(0xFF6EA5E4);
            eightteen.setBackgroundColor(0xFF6EA5E4);
            nineteen.setBackgroundColor(0xFF6EA5E4);
            twenty.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 9) {   //===horizontal

            t_one.setBackgroundColor(0xFF6EA5E4);
            t_two.setBackgroundColor(0xFF6EA5E4);
            t_three.setBackgroundColor(0xFF6EA5E4);
            t_four.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 10) {

            t_two.setBackgroundColor(0xFF6EA5E4);
            t_three.setBackgroundColor(0xFF6EA5E4);
            t_four.setBackgroundColor(0xFF6EA5E4);
            t_five.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 11) { ///== Vertical

            // Column lines follow the same pairing: 11+2c covers column c at rows 0 to 3 and 12+2c
            // covers rows 1 to 4. For example, winLine 15 colors cells 2, 7, 12 and 17.
            one.setBackgroundColor(0xFF6EA5E4);
            six.setBackgroundColor(0xFF6EA5E4);
            eleven.setBackgroundColor(0xFF6EA5E4);
            sixteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 12) {

            six.setBackgroundColor(0xFF6EA5E4);
            eleven.setBackgroundColor(0xFF6EA5E4);
            sixteen.setBackgroundColor(0xFF6EA5E4);
            t_one.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 13) {

            two.setBackgroundColor(0xFF6EA5E4);
            seven.setBackgroundColor(0xFF6EA5E4);
            twelve.setBackgroundColor(0xFF6EA5E4);
            seventeen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 14) {

            seven.setBackgroundColor(0xFF6EA5E4);
            twelve.setBackgroundColor(0xFF6EA5E4);
            seventeen.setBackgroundColor(0xFF6EA5E4);
            t_two.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 15) {

            three.setBackgroundColor(0xFF6EA5E4);
            eight.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            eightteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 16) {

            eight.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            eightteen.setBackgroundColor(0xFF6EA5E4);
            t_three.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 17) {

            four.setBackgroundColor(0xFF6EA5E4);
            nine.setBackgroundColor(0xFF6EA5E4);
            fourteen.setBackgroundColor(0xFF6EA5E4);
            nineteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 18) {

            nine.setBackgroundColor(0xFF6EA5E4);
            fourteen.setBackgroundColor(0xFF6EA5E4);
            nineteen.setBackgroundColor(0xFF6EA5E4);
            t_four.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 19) {

            five.setBackgroundColor(0xFF6EA5E4);
            ten.setBackgroundColor(0xFF6EA5E4);
            fifteen.setBackgroundColor(0xFF6EA5E4);
            twenty.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 20) {

            ten.setBackgroundColor(0xFF6EA5E4);
            fifteen.setBackgroundColor(0xFF6EA5E4);
            twenty.setBackgroundColor(0xFF6EA5E4);
            t_five.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 21) {   //===diogno

            six.setBackgroundColor(0xFF6EA5E4);
            twelve.setBackgroundColor(0xFF6EA5E4);
            eightteen.setBackgroundColor(0xFF6EA5E4);
            t_four.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 22) {   //===diogno

            one.setBackgroundColor(0xFF6EA5E4);
            seven.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            nineteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 23) {   //===diogno

            seven.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            nineteen.setBackgroundColor(0xFF6EA5E4);
            t_five.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 24) {   //===diogno

            two.setBackgroundColor(0xFF6EA5E4);
            eight.setBackgroundColor(0xFF6EA5E4);
            fourteen.setBackgroundColor(0xFF6EA5E4);
            twenty.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 25) {   //===diogno

            four.setBackgroundColor(0xFF6EA5E4);
            eight.setBackgroundColor(0xFF6EA5E4);
            twelve.setBackgroundColor(0xFF6EA5E4);
            sixteen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 26) {   //===diogno

            five.setBackgroundColor(0xFF6EA5E4);
            nine.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            seventeen.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 27) {   //===diogno

            nine.setBackgroundColor(0xFF6EA5E4);
            thirteen.setBackgroundColor(0xFF6EA5E4);
            seventeen.setBackgroundColor(0xFF6EA5E4);
            t_one.setBackgroundColor(0xFF6EA5E4);

        } else if (winLine == 28) {   //===diogno

            ten.setBackgroundColor(0xFF6EA5E4);
            fourteen.setBackgroundColor(0xFF6EA5E4);
            eightteen.setBackgroundColor(0xFF6EA5E4);
            t_two.setBackgroundColor(0xFF6EA5E4);

        }
    }

    /**
     * Vibrates for 100 ms only while the stored vibration setting is on. The setting is read on
     * each call, so a change in the settings dialog takes effect at the next move.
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
     * Back never finishes the activity directly. It opens the same confirmation that the home
     * button opens.
     */
    @Override
    public void onBackPressed() {
        DialogGameLevelExit();

    }

    /**
     * Neither Back nor an outside touch can close this dialog, only its two buttons. No leaves the
     * game as it was, and Yes opens the home screen.
     */
    public void DialogGameLevelExit() {
        final Dialog dialog = new Dialog(Activity_Game_Five.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        dw.setAlpha(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(dw);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_gameexit);

        RelativeLayout relexits = dialog.findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), relexits);

        TextView txt_no = dialog.findViewById(R.id.txt_no);
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                // If the home screen is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes
                // every activity above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Showing is skipped when the activity is already finishing, since a dialog needs the
        // activity's window.
        if (!isFinishing()) {
            dialog.show();

        }

    }

    /**
     * Asks before restarting. Yes clears the board and starts a round with the launch-time mode,
     * on the current layout, because MakeLevel is not called.
     */
    public void GameRestartLevel() {
        final Dialog dialog = new Dialog(Activity_Game_Five.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        dw.setAlpha(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(dw);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_restartlevel);

        RelativeLayout relexits = dialog.findViewById(R.id.relexits);
        overrideFonts(getApplicationContext(), relexits);

        TextView txt_no = dialog.findViewById(R.id.txt_no);
        TextView txt_yes = dialog.findViewById(R.id.txt_yes);
        txt_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startNewGame(mGameType);
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Tries to show an interstitial only when the platform string is Facebook and the show
     * interval allows it. For any other platform the method does nothing, since navigation does
     * not depend on it.
     */
    private void showInterstitialAd() {
        try {
            if (Utils.isTimeToShowInterstitial()) {
                String ads_platform = PreferenceManager.getInstance().getString("ads_plat_form");
                if (ads_platform == null || TextUtils.isEmpty(ads_platform)) return;
                if (ads_platform.equalsIgnoreCase("Facebook")) {
                    if (Constant.facebookAd != null) {
                        FacebookAdsManager facebookAdsHelper = new FacebookAdsManager(Activity_Game_Five.this);

                        if (facebookAdsHelper.getInterstitialAd() != null) {
                            // The ad is shown only if it is loaded and still valid. The progress
                            // view is dismissed and the ad shown 1000 ms later, and the show time
                            // is recorded at that moment.
                            if (facebookAdsHelper.getInterstitialAd().isAdLoaded() && !facebookAdsHelper.getInterstitialAd().isAdInvalidated()) {
                                facebookAdsHelper.showProgress();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        facebookAdsHelper.dismissProgress();
                                        facebookAdsHelper.getInterstitialAd().show();
                                        Utils.setShowedInterstitialTime();

                                    }
                                }, 1000);

                                // Builds a load config carrying a listener that reloads the ad
                                // after it is dismissed and dismisses the progress view on error.
                                facebookAdsHelper.getInterstitialAd().buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        facebookAdsHelper.dismissProgress();
                                        facebookAdsHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.facebookAd.getInterstitial_id());
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        facebookAdsHelper.dismissProgress();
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

                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                    }
                                });
                            } else {
                                // When no usable ad is present, it starts loading one for a later
                                // round and shows nothing now.
                                facebookAdsHelper.dismissProgress();
                                facebookAdsHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.facebookAd.getInterstitial_id());
                            }
                        } else {
                            facebookAdsHelper.dismissProgress();
                            facebookAdsHelper.loadInterstitialAd(Activity_Game_Five.this, Constant.facebookAd.getInterstitial_id());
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
     * Shows the tie result. The heart and star totals are displayed but not changed by a tie. The
     * interstitial request comes first, so its 1000 ms delayed show can overlap this dialog.
     */
    public void GameTies() {
        showInterstitialAd();

        final Dialog dialog = new Dialog(Activity_Game_Five.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        dw.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(dw);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_gametie);
        SoundManager.Tie();

        RelativeLayout layout_main = dialog.findViewById(R.id.layout_main);
        overrideFonts(getApplicationContext(), layout_main);

        TextView txt_playerone = dialog.findViewById(R.id.txt_playerone);
        TextView txt_playertwo = dialog.findViewById(R.id.txt_playertwo);
        ImageView iv_btnhome = dialog.findViewById(R.id.iv_btnhome);
        ImageView iv_btnrestart = dialog.findViewById(R.id.iv_btnrestart);
        TextView lvl_f_score = dialog.findViewById(R.id.lvl_f_score);
        TextView lvl_S_score = dialog.findViewById(R.id.lvl_S_score);
        TextView txt_playagain = dialog.findViewById(R.id.txt_playagain);
        lvl_f_score.setText(" : " + PreferenceManager.GET_HEART_WIN());
        lvl_S_score.setText(" : " + PreferenceManager.GET_STAR_WIN());

        // Labels here follow the static Screen_Home.IsSinglePlayer flag, whereas onCreate and
        // GameLevelWin use the stored player mode.
        if (Screen_Home.IsSinglePlayer) {
            txt_playerone.setText("You");
            txt_playertwo.setText("Computer");
        } else {
            txt_playerone.setText("One Player");
            txt_playertwo.setText("Two Player");
        }

        txt_playagain.setText("Game Tie !");

        // Restart only dismisses the dialog. The next round is started by the delayed startNewGame
        // that ButtonClickListener posts after a tie.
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
                Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                startActivity(intent);
            }
        });
        if (!isFinishing()) {
            dialog.show();

        }
    }

    /**
     * Reopens the board size for the current stored level without changing the level. Levels map
     * as 1→3, 2–9→4, 10–20→5, 21–33→6 and 34–140→7, and a level outside 1 to 140 does nothing. For
     * example, level 15 gives size 5, which relaunches this activity with goal 4.
     */
    public void OpenLevelForRetry() {
        System.out.println("====>>>GETLEVEL==>>" + PreferenceManager.GETLEVEL());
        if (PreferenceManager.GETLEVEL() == 1) {
            leveValue = 3;
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 2 && PreferenceManager.GETLEVEL() <= 9) {
            leveValue = 4;
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 10 && PreferenceManager.GETLEVEL() <= 20) {
            leveValue = 5;
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 21 && PreferenceManager.GETLEVEL() <= 33) {
            leveValue = 6;
            navigateSecondScreenWithAd();
        } else if (PreferenceManager.GETLEVEL() >= 34 && PreferenceManager.GETLEVEL() <= 140) {
            leveValue = 7;
            navigateSecondScreenWithAd();
        }
    }

    /**
     * Shows the round-end dialog 1500 ms after the call. result 2 takes the congratulation path,
     * updating the heart count, level-win progress and per-mode win counter. result 3 takes the
     * try-again path, updating the star count and per-mode loss counter. Any other value updates
     * no counter and leaves both layouts as the dialog file sets them.
     */
    public void GameLevelWin(final int result) {
        // Requested right away, so an ad can appear during the 1500 ms before the dialog. Together
        // with the caller's 1000 ms delay, the dialog appears about 2500 ms after the deciding
        // move.
        showInterstitialAd();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                final Dialog dialog = new Dialog(Activity_Game_Five.this, R.style.GdxTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable dw = new ColorDrawable(Color.BLACK);
                dw.setAlpha(100);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(dw);
                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.DialogAnimation;
                dialog.setContentView(R.layout.dialog_gamelose);
                SoundManager.Win();

                final RelativeLayout relones = dialog.findViewById(R.id.relones);
                final RelativeLayout reltwos = dialog.findViewById(R.id.reltwos);
                // iv_animone ends up with this 1500 ms rotation, because startAnimation below
                // replaces the 1200 ms animation that is set on it further down. iv_animatworel
                // keeps the 1200 ms one.
                Animation rotetion = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotetion);
                rotetion.setDuration(1500);
                RelativeLayout layout_main = dialog.findViewById(R.id.layout_main);
                overrideFonts(getApplicationContext(), layout_main);
                RelativeLayout iv_animatworel = dialog.findViewById(R.id.iv_animatworel);
                ImageView iv_animone = dialog.findViewById(R.id.iv_animone);

                Animation animation = AnimationUtils.loadAnimation(Activity_Game_Five.this, R.anim.rotetion);
                animation.setDuration(1200);
                iv_animone.setAnimation(animation);
                iv_animatworel.setAnimation(animation);

                final TextView txt_playerone = dialog.findViewById(R.id.txt_playerone);
                final TextView txt_playertwo = dialog.findViewById(R.id.txt_playertwo);
                ImageView iv_btnhomes = dialog.findViewById(R.id.iv_btnhomes);
                ImageView iv_btnrestarts = dialog.findViewById(R.id.iv_btnrestarts);
                ImageView iv_btnhome = dialog.findViewById(R.id.iv_btnhome);
                ImageView iv_btnrestart = dialog.findViewById(R.id.iv_btnrestart);
                ImageView iv_btnnext = dialog.findViewById(R.id.iv_btnnext);
                final TextView lvl_f_score = dialog.findViewById(R.id.lvl_f_score);
                final TextView lvl_S_score = dialog.findViewById(R.id.lvl_S_score);
                TextView txt_playagain = dialog.findViewById(R.id.txt_playagain);

                iv_animone.startAnimation(rotetion);
                // A stored mode of 1 labels the sides "You" and "Computer". Every other value uses
                // the two-player labels.
                if (PreferenceManager.getsingle_player() == 1) {
                    txt_playerone.setText("You");
                    txt_playertwo.setText("Computer");
                } else {
                    txt_playerone.setText("One Player");
                    txt_playertwo.setText("Two Player");
                }


                if (result == 3) {
                    // The try-again path shows the second animation and layout, and adds one to
                    // the star total.
                    iv_animone.setVisibility(View.GONE);
                    iv_animatworel.setVisibility(View.VISIBLE);

                    PreferenceManager.PUT_STAR_WIN(PreferenceManager.GET_STAR_WIN() + 1);
                    txt_playagain.setText("Try Again");
                    reltwos.setVisibility(View.VISIBLE);
                    relones.setVisibility(View.GONE);

                    // Only the first mode flag that is true, in the order easy, medium, hard, gets
                    // its loss counter incremented. If none is true, no loss is counted.
                    if (PreferenceManager.GETEASYMODE()) {
                        PreferenceManager.PUTLOSS_FOR_EASY(PreferenceManager.GETLOSS_FOR_EASY() + 1);
                    } else if (PreferenceManager.GETMEDIUMMODE()) {

                        PreferenceManager.PUTLOSS_FOR_MEDIUM(PreferenceManager.GETLOSS_FOR_MEDIUM() + 1);
                    } else if (PreferenceManager.GETHARDMODE()) {
                        PreferenceManager.PUTLOSS_FOR_HARD(PreferenceManager.GETLOSS_FOR_HARD() + 1);
                    }

                } else if (result == 2) {
                    // The congratulation path shows the first animation and layout, plays the
                    // win-line sound and adds one to the heart total.
                    SoundManager.Win_Line();
                    iv_animone.setVisibility(View.VISIBLE);
                    iv_animatworel.setVisibility(View.GONE);
                    PreferenceManager.PUT_HEART_WIN(PreferenceManager.GET_HEART_WIN() + 1);

                    txt_playagain.setText("Congratulation");
                    reltwos.setVisibility(View.GONE);
                    relones.setVisibility(View.VISIBLE);

                    System.out.println("===>>>" + PreferenceManager.GETLEVEL() + "====>>" + PreferenceManager.GetLevelWin());
                    // Level-win progress moves up by one only while it is below the current level,
                    // so it never passes it. For example, with level 5 and progress 4 it becomes
                    // 5, while replaying level 3 with progress 5 leaves it at 5.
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
                // Totals are written after the counters are updated, so the dialog shows the
                // counts including this round.
                lvl_f_score.setText(" : " + PreferenceManager.GET_HEART_WIN());
                lvl_S_score.setText(" : " + PreferenceManager.GET_STAR_WIN());

                // Retry marks both layout constants as a retry, stores false with PutAds and
                // regenerates both layouts. It then reopens the board for the same level, since
                // the level number is not changed.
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

                // The level is incremented before GetLevelopens, so the board size is chosen for
                // the new level. For example, level 9 becomes 10 and opens size 5, and level 1
                // becomes 2 and opens size 4.
                iv_btnnext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.Button_click();
                        PreferenceManager.PUTLEVEL(PreferenceManager.GETLEVEL() + 1);
                        board.tictactoe.glow.lite.utils.Constant.IsRetry = false;
                        Constant_two.IsRetry = false;
                        GetLevelopens();
                        dialog.dismiss();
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
                // This second restart button in the other result layout does the same as the one
                // above: retry flags, layouts regenerated, then OpenLevelForRetry.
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
                iv_btnhome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SoundManager.Button_click();
                        Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                        startActivity(intent);
                    }
                });

                // The board is repainted just before showing, which clears the win highlight. When
                // the activity is finishing, neither step runs.
                if (!isFinishing()) {
                    set_color();
                    dialog.show();
                }
            }
        }, 1500);

    }

    /**
     * Uses the same level ranges as OpenLevelForRetry, but goes through OpenLevel, which also
     * stores the per-size games value. Levels outside 1 to 140 open nothing.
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
     * Shows toggles for music, sound and vibration. Each starts from its stored value and flips
     * both the stored value and its image on every tap. The dialog cannot be cancelled, so only
     * the close button dismisses it.
     */
    public void OpenSettingDialog() {

        final Dialog dialog = new Dialog(Activity_Game_Five.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        dw.setAlpha(200);
        dialog.getWindow().setBackgroundDrawable(dw);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_setting);
        dialog.setCancelable(false);

        final ImageView btn_music = dialog.findViewById(R.id.switch_music);
        final ImageView btn_sound = dialog.findViewById(R.id.switch_sound);
        final ImageView btn_vibration = dialog.findViewById(R.id.switch_vibration);
        final ImageView btn_cross = dialog.findViewById(R.id.btn_close);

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
        btn_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored value is read again on each tap rather than cached, so the image and
                // the preference cannot drift apart.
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
        btn_cross.setOnClickListener(new View.OnClickListener() {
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
     * One listener per playable cell, holding that cell's index. It ignores taps after the round
     * ends and taps on cells already played.
     */
    private class ButtonClickListener implements View.OnClickListener {
        int location;

        public ButtonClickListener(int location) {
            this.location = location;
        }

        @Override
        public void onClick(View view) {

            if (!mGameOver) {
                // setMove disables a cell once it is played, so this check rejects a second tap on
                // an occupied cell.
                if (mBoardButtons[location].isEnabled()) {
                    if (mIsSinglePlayer) {

                        // Called with the tapped index before the human's 'X' is recorded.
                        mGame.RemoveMapList(location);
                        setMove('X', location);
                        // If no winner yet, let the computer make a move

                        int winner = mGame.checkForWinner();
                        // The computer replies only while there is no winner, and not at all if it
                        // finds no move (-1). The winner code is then read again after its move.
                        if (winner == 0) {
                            int move = mGame.getComputerMove();
                            if (move != -1) {

                                setMove('0', move);
                                winner = mGame.checkForWinner();
                            }
                        }

                        // A code of 0 means the round goes on, and the next tap continues it.
                        if (winner == 0) {

                        } else if (winner == 1) {
                            // Code 1 is a tie: mGameOver blocks taps, the tie dialog follows at
                            // 1000 ms, and the layout is repainted and a new round started at 2500
                            // ms.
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
                            // Code 2 is the human's win. It highlights the line, adds 1 to the
                            // stored five-board count and 20 to the stored score, and opens the
                            // congratulation dialog at 1000 ms.
                            win_pos();
                            PreferenceManager.putFive(PreferenceManager.getFive() + 1);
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
                            // Any other code, meaning the computer's line, takes the try-again
                            // path and counts toward mPlayerTwoCounter.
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

                        // Two-player taps alternate between 'X' and '0' according to
                        // mIsPlayerOneTurn, with a vibration after each move.
                        if (mIsPlayerOneTurn) {
                            setMove('X', location);
                            SetVibration();

                        } else {

                            setMove('0', location);
                            SetVibration();
                        }
                        int winner = mGame.checkForWinner();
                        if (winner == 0) {
                            // The turn flips only while the round goes on. After a tie it stays as
                            // it is, so the player who made the last move opens the next round.
                            // For example, if 'X' fills the last cell, 'X' moves first again.
                            mIsPlayerOneTurn = !mIsPlayerOneTurn;
                        } else if (winner == 1) {


                            // The tie stores 0 with PUTWINGAME. The new round starts at 4000 ms
                            // without set_color, though startNewGame still resets the playable
                            // cells' backgrounds.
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
                            // Code 2 sets the turn to '0' for the next round. The dialog path
                            // depends on store: true stores 1 and shows try-again, false stores 2
                            // and shows congratulation.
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
                            // GameLevelWin repaints the board at about 2500 ms, so this restart at
                            // 3000 ms begins on a repainted board.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startNewGame(mIsSinglePlayer);
                                }
                            }, 3000);
                        } else {
                            // Any other winner code gives 'X' the next opening move, with the
                            // dialog paths reversed from code 2: store true leads to
                            // congratulation and false to try-again.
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

}
