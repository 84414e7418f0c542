/*
 * Shows a grid of 140 numbered levels, lets the player pick an unlocked one, asks for one- or
 * two-player mode, then launches a board game whose size depends on the level number, sometimes
 * after an interstitial ad. Control runs from a grid tap to the player-count dialog in
 * SelectionPlayerName. GetLevelopens then maps the stored level to a board size, and OpenLevel
 * keeps that size in leveValue. navigateSecondScreenWithAd decides whether an ad runs first, and
 * navigateNextScreen writes the game settings and starts the game activity. The steps pass state
 * through PreferenceManager values (level, player count, difficulty flags) and the leveValue
 * field, so each step reads what the one before it stored. A banner ad is loaded separately on
 * creation, from whichever ad platform the stored preferences name.
 */
package board.tictactoe.glow.lite.screenviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import board.tictactoe.glow.lite.Five_Cross_Five.Activity_Game_Five;
import board.tictactoe.glow.lite.Four_Cross_four.Activity_Game_Four;
import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.Seven_Cross_Seven.Activity_Game_Seven;
import board.tictactoe.glow.lite.Six_Cross_Six.Activity_Game_Six;
import board.tictactoe.glow.lite.Three_Cross_Three.Activity_Game_Three;
import board.tictactoe.glow.lite.adManager.AdsProviders.AdmobAdManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.AppNextAdsManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.FacebookAdsManager;
import board.tictactoe.glow.lite.adManager.Events.AdEventListener;
import board.tictactoe.glow.lite.adManager.utils.Utils;
import board.tictactoe.glow.lite.adeptor.AdeptorLevel;
import board.tictactoe.glow.lite.utils.Constant;
import board.tictactoe.glow.lite.utils.Constant_two;
import board.tictactoe.glow.lite.utils.LoginPreferenceManager;
import board.tictactoe.glow.lite.utils.PreferenceManager;
import board.tictactoe.glow.lite.utils.SoundManager;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Screen_Level extends Activity {
    /**
     * Grid adapter built from dataarray; one grid cell per label.
     */
    private AdeptorLevel mlevelLevelAdapter;
    /**
     * Labels "1" to "140", so grid position p shows label p+1; the click handler relies on this
     * off-by-one when storing the level.
     */
    ArrayList<String> dataarray;
    /**
     * leveValue holds the board size (3 to 7) chosen by OpenLevel and read afterwards by
     * navigateNextScreen, so OpenLevel must run before navigation.
     */
    int level, leveValue;
    ImageView btnback;
    /**
     * Recomputed in navigateNextScreen from the stored player count, so its initial false only
     * matters until a game is launched.
     */
    boolean singleplayer = false;
    /**
     * Passed unchanged as the "name" and "oppo" extras to every game activity started here.
     */
    String name = "You", oppo = "Computer";
    FrameLayout fl;
    SoundManager sound_manager;
    View view;
    /**
     * Replaced as a whole each time GetLevelMaps runs, not merged with earlier contents.
     */
    HashMap<Integer, Boolean> GetLevelps = new HashMap<Integer, Boolean>();
    ImageButton pause;
    Context mContext;
    public static boolean isopen = false;
    public static int lvlpos = 0;
    public static boolean Isnetwork = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_level);
        // Both retry flags are cleared each time this screen is created, so a game started from
        // here sees IsRetry as false unless something else sets it again.
        Constant.IsRetry = false;
        Constant_two.IsRetry = false;
        mContext = this;
        sound_manager = new SoundManager(getApplicationContext());
        dataarray = new ArrayList<String>();
        // Produces the strings "1" through "140" in order; both branches add the same plain number
        // text.
        for (int i = 1; i <= 140; i++) {
            if (i < 10) {
                String t = "" + i;
                dataarray.add(t);
            } else {
                String t = "" + i;
                dataarray.add(t);
            }
        }
        btnback = findViewById(R.id.back);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does the same as onBackPressed: it returns to Screen_Home with
                // CLEAR_TOP, which removes the activities above an existing Screen_Home in the
                // task instead of stacking another copy on top.
                SoundManager.Button_click();
                Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        GridView mgridview = findViewById(R.id.levelgrid);
        mlevelLevelAdapter = new AdeptorLevel(mContext, dataarray);
        mgridview.setAdapter(mlevelLevelAdapter);
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                SoundManager.Button_click();
                // Level play always stores game type false and turns on only hard mode, overriding
                // whatever difficulty was stored before.
                PreferenceManager.PutGameType(false);
                PreferenceManager.PUTEASYMODE(false);
                PreferenceManager.PUTMEDIUMMODE(false);
                PreferenceManager.PUTHARDMODE(true);
                // Reloads the level map from stored JSON on every tap, before the unlock check
                // runs.
                GetLevelMaps();
                // A cell at 0-based position p is playable when the stored win count is at least
                // p. For example, a win count of 2 unlocks positions 0, 1 and 2 (levels 1 to 3).
                // The level is stored 1-based, so tapping the fifth cell stores level 5.
                if (PreferenceManager.GetLevelWin() >= position) {
                    PreferenceManager.PUTLEVEL(position + 1);
                    SelectionPlayerName();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Unlock Level First !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The banner loads once per creation, after the grid is set up; it does not affect level
        // selection.
        showBannerAd();
    }

    /**
     * The banner container starts hidden and becomes visible only when the chosen provider reports
     * a load; on a load error it is hidden again. The platform name comes from preferences and is
     * matched without regard to case. An empty or unknown name, or a null provider config, leaves
     * the banner hidden. Any exception is caught and printed, so a banner problem does not stop
     * onCreate.
     */
    private void showBannerAd() {
        final RelativeLayout relBannerAdContainer = findViewById(R.id.adView);
        relBannerAdContainer.setVisibility(View.GONE);
        try {
            // The stored platform name selects which of the three providers (Admob, Facebook,
            // Appnext) is asked for a banner; only one is used per call.
            String platForm = PreferenceManager.getInstance().getString("ads_plat_form");
            if (platForm != null && !TextUtils.isEmpty(platForm)) {
                if (platForm.equalsIgnoreCase("Admob")) {
                    if (board.tictactoe.glow.lite.adManager.utils.Constant.googleAd != null) {
                        AdmobAdManager admobAdManager = new AdmobAdManager(this);
                        admobAdManager.LoadBanner(this, relBannerAdContainer, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onLoadError(String s) {
                                Log.e("errorCode---->", "onLoadError: " + s);
                                relBannerAdContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                } else if (platForm.equalsIgnoreCase("Facebook")) {
                    if (board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd != null) {
                        FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                        facebookAdsManager.LoadBannerAd(this, relBannerAdContainer, board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onLoadError(String s) {
                                Log.e("errorCode---->", "onLoadError: " + s);
                                relBannerAdContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                } else if (platForm.equalsIgnoreCase("Appnext")) {
                    if (board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd != null) {
                        AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                        appNextAdsManager.LoadBannerAd(this, relBannerAdContainer, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                relBannerAdContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onLoadError(String s) {
                                Log.e("errorCode---->", "onLoadError: " + s);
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
     * Gson needs a TypeToken here because the generic map type is erased at runtime. Without it,
     * Integer keys would not be rebuilt from the JSON object. If nothing is stored under "Level"
     * and the string is null, Gson returns null and GetLevelps becomes null.
     */
    public void GetLevelMaps() {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<Integer, Boolean>>() {
        }.getType();
        GetLevelps = gson.fromJson(LoginPreferenceManager.GetStringData(getApplicationContext(), "Level"), type);
    }

    /**
     * Shows a full-window dialog over a black backdrop at alpha 120 of 255 (about 47% opaque).
     * Each button dismisses the dialog, stores the player count (1 or 2), plays the click sound
     * and continues to GetLevelopens. Cancelling the dialog stores nothing and launches nothing.
     */
    public void SelectionPlayerName() {
        final Dialog dialog = new Dialog(Screen_Level.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(120);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.secondmain_screen);
        dialog.setCancelable(true);

        Button btn_oneplayer = dialog.findViewById(R.id.btn_oneplayer);
        Button btn_twoplayer = dialog.findViewById(R.id.btn_twoplayer);
        // The font is loaded from assets every time the dialog opens, and both buttons share the
        // one Typeface.
        Typeface face = Typeface.createFromAsset(getApplicationContext().getAssets(), "Arial Rounded Bold.ttf");
        btn_oneplayer.setTypeface(face);
        btn_twoplayer.setTypeface(face);
        btn_oneplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.putsingle_player(1);
                SoundManager.Button_click();
                GetLevelopens();
            }
        });
        btn_twoplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.putsingle_player(2);
                SoundManager.Button_click();
                GetLevelopens();
            }
        });
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // dialog is skipped in that case.
        if (!Screen_Level.this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Maps the stored 1-based level to a board size: level 1 gives 3, 2 to 9 give 4, 10 to 20 give
     * 5, 21 to 33 give 6, and 34 to 140 give 7. For example, level 15 falls in the 10 to 20 band
     * and opens a 5x5 board. A level outside 1 to 140 matches no branch and nothing is launched.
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
     * Each accepted size is stored in leveValue before navigation, because navigateNextScreen
     * reads the field rather than taking a parameter. Sizes other than 3 to 7 do nothing.
     */
    public void OpenLevel(int level) {
        switch (level) {
            case 3:
                leveValue = 3;
                navigateSecondScreenWithAd();
                break;
            case 4:
                leveValue = 4;
                navigateSecondScreenWithAd();
                break;
            case 5:
                leveValue = 5;
                navigateSecondScreenWithAd();
                break;
            case 6:
                leveValue = 6;
                navigateSecondScreenWithAd();
                break;
            case 7:
                leveValue = 7;
                navigateSecondScreenWithAd();
                break;
        }
    }

    /**
     * Chooses between going straight to the game and showing an interstitial first. The ad path
     * applies only when Utils reports enough time since the last one. For Admob and Appnext, every
     * branch leads to navigateNextScreen, either directly or from an ad callback; a thrown
     * exception also falls through to it. Other platform names, including Facebook, navigate right
     * away.
     */
    private void navigateSecondScreenWithAd() {
        try {
            if (Utils.isTimeToShowInterstitial()) {
                String platForm = PreferenceManager.getInstance().getString("ads_plat_form");
                if (platForm != null && !TextUtils.isEmpty(platForm)) {
                    if (platForm.equalsIgnoreCase("Admob")) {
                        if (board.tictactoe.glow.lite.adManager.utils.Constant.googleAd != null) {
                            AdmobAdManager admobAdManager = new AdmobAdManager(this);
                            // Admob path: if an ad is already loaded, show a progress indicator
                            // that is dismissed after 1000 ms, record the show time, show the ad,
                            // and navigate when it closes. If no ad is ready, start loading one
                            // for next time and navigate at once.
                            if (admobAdManager.getInterstitialAd() != null) {
                                if (admobAdManager.getInterstitialAd().isLoaded()) {
                                    admobAdManager.showProgress();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            admobAdManager.dismissProgress();
                                        }
                                    }, 1000);
                                    // The show time is recorded before show() so the interval
                                    // check in isTimeToShowInterstitial counts from this attempt.
                                    Utils.setShowedInterstitialTime();
                                    admobAdManager.getInterstitialAd().show();
                                    // The listener is attached right after show(). On this path
                                    // navigation comes only from onAdClosed or onAdFailedToLoad,
                                    // so the game starts once the ad is dismissed.
                                    admobAdManager.getInterstitialAd().setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            // Starts loading the next interstitial before leaving,
                                            // so a later level can show one without waiting.
                                            admobAdManager.loadInterstitialAd(Screen_Level.this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
                                            Screen_Level.this.navigateNextScreen();
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            admobAdManager.dismissProgress();
                                            Screen_Level.this.navigateNextScreen();
                                        }
                                    });
                                } else {
                                    admobAdManager.dismissProgress();
                                    admobAdManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
                                    Screen_Level.this.navigateNextScreen();
                                }
                            } else {
                                admobAdManager.dismissProgress();
                                admobAdManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
                                Screen_Level.this.navigateNextScreen();
                            }
                        } else {
                            Screen_Level.this.navigateNextScreen();
                        }
                    } else if (platForm.equalsIgnoreCase("Appnext")) {
                        if (board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd != null) {
                            AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                            // Appnext path: the ad is shown inside the 1000 ms delayed task
                            // together with dismissing the progress and recording the time. The
                            // close and error callbacks are set right away, so they are in place
                            // before that delayed show runs.
                            if (appNextAdsManager.getInterstitialAd() != null) {
                                if (appNextAdsManager.getInterstitialAd().isAdLoaded()) {
                                    appNextAdsManager.showProgress();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.getInterstitialAd().showAd();
                                            Utils.setShowedInterstitialTime();
                                        }
                                    }, 1000);

                                    // The loaded callback is empty; on this path the show is
                                    // driven by the delayed task, not by a load event.
                                    appNextAdsManager.getInterstitialAd().setOnAdLoadedCallback(new OnAdLoaded() {
                                        @Override
                                        public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {

                                        }
                                    });

                                    // Closing the ad hides the progress, starts loading the next
                                    // interstitial, and then opens the game.
                                    appNextAdsManager.getInterstitialAd().setOnAdClosedCallback(new OnAdClosed() {
                                        @Override
                                        public void onAdClosed() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.loadInterstitialAd(Screen_Level.this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
                                            Screen_Level.this.navigateNextScreen();
                                        }
                                    });

                                    // On an ad error the game opens without reloading, unlike the
                                    // close path.
                                    appNextAdsManager.getInterstitialAd().setOnAdErrorCallback(new OnAdError() {
                                        @Override
                                        public void adError(String s) {
                                            appNextAdsManager.dismissProgress();
                                            Screen_Level.this.navigateNextScreen();
                                        }
                                    });
                                } else {
                                    // No Appnext ad is ready: request one for later and go to the
                                    // game immediately.
                                    appNextAdsManager.dismissProgress();
                                    appNextAdsManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
                                    Screen_Level.this.navigateNextScreen();
                                }
                            } else {
                                appNextAdsManager.dismissProgress();
                                appNextAdsManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
                                Screen_Level.this.navigateNextScreen();
                            }
                        } else {
                            Screen_Level.this.navigateNextScreen();
                        }
                    } else {
                        Screen_Level.this.navigateNextScreen();
                    }
                } else {
                    Screen_Level.this.navigateNextScreen();
                }
            } else {
                Screen_Level.this.navigateNextScreen();
            }
        } catch (Exception e) {
            Screen_Level.this.navigateNextScreen();
            e.printStackTrace();
        }
    }

    /**
     * Writes per-size game settings, then starts the matching game activity with request code 0.
     * Goal and games values by size: 3 gives goal 3 and games 30; 4 gives goal 3 and games 40, and
     * also calls put_Gametype_for(2); 5 gives goal 4 and games 50; 6 gives goal 5, games 61 and
     * game text 59; 7 gives goal 5, games 71 and game text 79. The "gameType" extra is true only
     * when the stored player count is 1. Only sizes 3 and 4 add CLEAR_TOP. Any leveValue outside 3
     * to 7 starts nothing.
     */
    private void navigateNextScreen() {
        Intent intent;
        if (leveValue == 3) {
            // The player count comes from PreferenceManager, where the dialog button stored it
            // just before, not from the field's earlier value.
            singleplayer = PreferenceManager.getsingle_player() == 1;
            PreferenceManager.PUTGOAL(3);
            intent = new Intent(this, Activity_Game_Three.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PreferenceManager.putGames(30);
            startActivityForResult(intent, 0);
        } else if (leveValue == 4) {
            PreferenceManager.PUTGOAL(3);
            singleplayer = PreferenceManager.getsingle_player() == 1;
            intent = new Intent(this, Activity_Game_Four.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            PreferenceManager.put_Gametype_for(2);
            PreferenceManager.putGames(40);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 0);
        } else if (leveValue == 5) {
            singleplayer = PreferenceManager.getsingle_player() == 1;
            PreferenceManager.PUTGOAL(4);
            intent = new Intent(this, Activity_Game_Five.class);
            intent.putExtra("gameType", singleplayer);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            PreferenceManager.putGames(50);
            startActivityForResult(intent, 0);
        } else if (leveValue == 6) {
            singleplayer = PreferenceManager.getsingle_player() == 1;
            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(59);
            intent = new Intent(this, Activity_Game_Six.class);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            intent.putExtra("gameType", singleplayer);
            PreferenceManager.putGames(61);
            startActivityForResult(intent, 0);
        } else if (leveValue == 7) {
            singleplayer = PreferenceManager.getsingle_player() == 1;
            PreferenceManager.PUTGOAL(5);
            PreferenceManager.putGameText(79);
            intent = new Intent(this, Activity_Game_Seven.class);
            intent.putExtra("name", name);
            intent.putExtra("oppo", oppo);
            intent.putExtra("gameType", singleplayer);
            PreferenceManager.putGames(71);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * The lifecycle overrides only delegate to the framework and add no behaviour.
     */
    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * super is not called, so back does not finish this activity through default handling. It
     * opens Screen_Home with CLEAR_TOP instead, as the on-screen back button does.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
