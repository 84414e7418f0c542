/*
 * Home menu screen of a tic-tac-toe game: it builds the menu, registers a notification channel,
 * fetches a Firebase instance id and decides which ads to show from the stored "ads_plat_form"
 * preference. onCreate runs in a fixed order: setup, view binding, an optional Facebook
 * interstitial, a banner, then a font pass over the whole layout. Single-player and multiplayer
 * clicks write game settings into PreferenceManager and the static IsSingle/IsSinglePlayer flags,
 * then go through navigateSecondScreenWithAd. That method either opens Screen_Game at once or
 * waits for an AdMob or Appnext interstitial to close or fail. The back button shows a rate-us
 * dialog or sends the user to the launcher, depending on stored rating state.
 */
package board.tictactoe.glow.lite.screenviews;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.adManager.AdsProviders.AdmobAdManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.AppNextAdsManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.FacebookAdsManager;
import board.tictactoe.glow.lite.adManager.Events.AdEventListener;
import board.tictactoe.glow.lite.adManager.utils.Utils;
import board.tictactoe.glow.lite.utils.Constant;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

/**
 * A single onClick handler serves all four menu buttons; it tells them apart by comparing the
 * clicked view with the stored fields.
 */
public class Screen_Home extends Activity implements View.OnClickListener {
    /**
     * Channel id passed to NotificationChannel; notifications posted on API 26+ must name this
     * same id to appear on this channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Despite its name, this is the second NotificationChannel argument, which is the channel's
     * user-visible name.
     */
    private final static String default_notification_channel_id = "default";
    /**
     * Set to true for single player and false for multiplayer in onClick; static so the value
     * outlives this activity, which finishes when the game screen opens.
     */
    public static boolean IsSingle;
    public static boolean IsSinglePlayer;
    /**
     * Bound in Instialization; they stay null until it runs, so onClick and blink depend on
     * onCreate having called it first.
     */
    TextView bt_multiplayer, bt_level, bt_singlelplayer;
    ImageButton bt_setting;
    /**
     * Created in Instialization; the click sounds in this class go through the static
     * SoundManager.Button_click instead.
     */
    SoundManager mSoundManager;
    ImageView img_suare_single;

    /**
     * setContentView must come before Instialization, showBannerAd and overrideFonts, because each
     * of them looks up views in R.layout.screen_home.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_home);
        // Reaching the home screen clears the retry flag held in both constant classes, so a later
        // game does not start in retry state.
        Constant.IsRetry = false;
        Constant_two.IsRetry = false;

        fcmToken();
        Instialization();
        showInterstitialAd();
        showBannerAd();

        // Font replacement runs last, after the layout is inflated, so it reaches every TextView,
        // including the menu buttons.
        RelativeLayout l = findViewById(R.id.relmain);
        // get the custom font as Typeface
        overrideFonts(getApplicationContext(), l);

    }

    /**
     * Registers the high-importance notification channel, then asks Firebase for the instance id
     * and only logs whether that request succeeded.
     */
    private void fcmToken() {
        // NotificationChannel exists only from API 26 (O); on older devices this block is skipped
        // and only the Firebase request runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, default_notification_channel_id,
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            // Under the platform vibration-pattern rules the entries alternate between wait and
            // vibrate durations in milliseconds, starting with a wait.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // On each launch this is called with the same id; the platform keeps the importance
            // and vibration settings of a channel that already exists and only updates its name
            // and description.
            notificationManager.createNotificationChannel(mChannel);
        }
        // The call returns at once; the listener runs later, after this activity may already be on
        // screen.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure the exception is logged with the task's error and nothing
                        // else happens; the token value is never read on success either.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "getInstanceId failed", task.getException());
                            return;
                        }
                        Log.d("TAG", "getInstanceId succeeded");
                    }
                });
    }

    /**
     * Called once from onCreate. Only the "Facebook" platform is handled here; for any other
     * value, or when the interval check fails, nothing is shown.
     */
    private void showInterstitialAd() {
        try {
            // only when enough time has passed since the last interstitial
            if (Utils.isTimeToShowInterstitial()) {
                // The stored platform name is compared case-insensitively below, so "facebook" and
                // "Facebook" choose the same branch.
                String platform = PreferenceManager.getInstance().getString("ads_plat_form");
                if (platform != null && !TextUtils.isEmpty(platform)) {
                    if (platform.equalsIgnoreCase("Facebook")) {
                        // A null Facebook ad config means no ids were set up, so the whole
                        // interstitial step is skipped.
                        if (board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd != null) {
                            final FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                            if (facebookAdsManager.getInterstitialAd() != null) {
                                // The ad is shown only when it is loaded and not yet invalidated;
                                // in every other case the else branches below start a new load and
                                // show nothing now.
                                if (facebookAdsManager.getInterstitialAd().isAdLoaded() && !facebookAdsManager.getInterstitialAd().isAdInvalidated()) {

                                    // The progress indicator covers a 1 * 1000 = 1000 ms pause;
                                    // the Handler is created on the main thread in onCreate, so
                                    // the Runnable runs there after the delay.
                                    facebookAdsManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            facebookAdsManager.dismissProgress();
                                            facebookAdsManager.getInterstitialAd().show();
                                        }
                                    }, 1 * 1000);

                                    // On dismissal the show time is recorded for the interval
                                    // check and a fresh interstitial is requested, so one is ready
                                    // for a later screen.
                                    InterstitialAdListener adListener = new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            facebookAdsManager.dismissProgress();
                                            Utils.setShowedInterstitialTime();
                                            facebookAdsManager.loadInterstitialAd(Screen_Home.this, board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd.getInterstitial_id());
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

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }
                                    };

                                    facebookAdsManager.getInterstitialAd().buildLoadAdConfig().withAdListener(adListener);
                                } else {
                                    // Ad present but not ready: a new load is started with the
                                    // configured interstitial id, and the screen continues without
                                    // an ad.
                                    facebookAdsManager.dismissProgress();
                                    facebookAdsManager.loadInterstitialAd(Screen_Home.this, board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd.getInterstitial_id());

                                }
                            } else {
                                // The manager has no interstitial object at all, so the same
                                // reload path is used as for an unready ad.
                                facebookAdsManager.dismissProgress();
                                facebookAdsManager.loadInterstitialAd(Screen_Home.this, board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd.getInterstitial_id());

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the ad SDKs is logged and swallowed, so a failed interstitial
            // never stops onCreate.
            Log.e("InterstitialAdException", "showInterstitialAd: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView. It binds the menu views, starts the looping blink animation
     * on the single-player image and registers this activity as the click listener for all four
     * buttons.
     */
    public void Instialization() {
        bt_level = findViewById(R.id.bt_level);
        bt_level.setOnClickListener(this);
        bt_singlelplayer = findViewById(R.id.bt_singleplayer);
        bt_multiplayer = findViewById(R.id.bt_multiplayer);
        bt_setting = findViewById(R.id.bt_setting);
        img_suare_single = findViewById(R.id.img_singleplayer_animation);
        // The animation comes from R.anim.blink_animation and is started right away on the image
        // view.
        Animation blinkanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_animation);
        img_suare_single.startAnimation(blinkanimation);
        mSoundManager = new SoundManager(getApplicationContext());
        bt_singlelplayer.setOnClickListener(this);
        bt_multiplayer.setOnClickListener(this);
        bt_setting.setOnClickListener(this);
    }

    /**
     * The banner container starts hidden and becomes visible only when a provider reports a loaded
     * ad. "Admob", "Facebook" and "Appnext" are handled; an empty, null or unknown platform, or a
     * null config for the chosen one, leaves it hidden.
     */
    private void showBannerAd() {

        final RelativeLayout mAdview = findViewById(R.id.adView);
        // Hidden before any load, so the layout does not keep room for an empty ad slot while
        // loading or when no ad arrives.
        mAdview.setVisibility(View.GONE);

        try {
            String platform = PreferenceManager.getInstance().getString("ads_plat_form");
            if (platform != null && !TextUtils.isEmpty(platform)) {
                if (platform.equalsIgnoreCase("Admob")) {
                    if (board.tictactoe.glow.lite.adManager.utils.Constant.googleAd != null) {
                        AdmobAdManager admobAdManager = new AdmobAdManager(this);
                        // Loads into mAdview with the configured AdMob banner id; the listener
                        // below toggles visibility from the load result.
                        admobAdManager.LoadBanner(this, mAdview, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {

                                // The container is revealed only from the load callback, so a slow
                                // or failed load never shows an empty slot.
                                mAdview.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                // On error the code is logged and the container stays hidden.
                                mAdview.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {


                            }
                        });

                    }

                } else if (platform.equalsIgnoreCase("Facebook")) {
                    // Same pattern as the AdMob branch, using the Facebook manager and banner id.
                    if (board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd != null) {
                        FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
                        facebookAdsManager.LoadBannerAd(this, mAdview, board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                mAdview.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                mAdview.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {


                            }
                        });
                    }
                } else if (platform.equalsIgnoreCase("Appnext")) {
                    // Same pattern again for Appnext; a null appnextAd config skips the banner.
                    if (board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd != null) {
                        AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                        appNextAdsManager.LoadBannerAd(this, mAdview, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getBanner_id(), new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                mAdview.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadError(String errorCode) {
                                Log.e("errorCode---->", "onLoadError: " + errorCode);
                                mAdview.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClosed() {


                            }
                        });

                    }
                }
            }
        }catch (Exception e){
            // Exceptions from any banner SDK are printed and ignored, so the menu still works
            // without ads.
            e.printStackTrace();
        }
    }

    private void blink() {
        // hide all buttons
        bt_singlelplayer.setVisibility(View.GONE);
        bt_multiplayer.setVisibility(View.GONE);
        bt_level.setVisibility(View.GONE);
        // animation single player
        final Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(1);

        // animation for multiplayer button
        final Animation anim1 = new AlphaAnimation(0.0f, 1.0f);
        anim1.setDuration(250); //You can manage the blinking time with this parameter
        anim1.setStartOffset(20);
        anim1.setRepeatMode(Animation.REVERSE);
        anim1.setRepeatCount(1);
        // animation for level button
        final Animation anim3 = new AlphaAnimation(0.0f, 1.0f);
        anim3.setDuration(250); //You can manage the blinking time with this parameter
        anim3.setStartOffset(20);
        anim3.setRepeatMode(Animation.REVERSE);
        anim3.setRepeatCount(1);
        // start animation for single player button
        bt_singlelplayer.setVisibility(View.VISIBLE);
        bt_singlelplayer.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bt_multiplayer.setVisibility(View.VISIBLE);
                bt_multiplayer.startAnimation(anim1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bt_level.setVisibility(View.VISIBLE);
                bt_level.startAnimation(anim3);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Walks the view tree depth-first: a ViewGroup recurses into each child, and a TextView (which
     * includes Button) gets the asset font. Each leaf call has its own catch, so a missing font
     * asset leaves that view on its default font and the loop still continues with its siblings.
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
                // A new Typeface is loaded from assets for every TextView visited; a layout with
                // five TextViews reads the font file five times.
                Typeface font = Typeface.createFromAsset(context.getAssets(), "Arial Rounded Bold.ttf");

                ((TextView) v).setTypeface(font);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With a stored rating count of 1 or more and no rating yet recorded, the count is reset to 0
     * and the rate dialog opens. For example, with count 3 and rate false, the count becomes 0 and
     * the dialog shows, and the next back press goes straight to ExitGame unless the count rises
     * again. In every other case the app exits to the launcher.
     */
    @Override
    public void onBackPressed() {
        if ((PreferenceManager.GetRateingCount()) >= 1) {

            if (!PreferenceManager.getRate()) {
                PreferenceManager.PutRateingCount(0);
                DialogRateUs();
            } else {
                ExitGame();
            }

        } else {
            ExitGame();
        }
    }

    /**
     * Full-screen settings dialog with three on/off switches. Each switch image mirrors a boolean
     * in PreferenceManager, and the preference, not the image, decides the next state.
     */
    public void OpenSettingDialog() {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The ColorDrawable starts fully opaque black; setAlpha(200) out of 255 makes the backdrop
        // about 78% opaque.
        ColorDrawable back = new ColorDrawable(0xFF000000);

        back.setAlpha(200);
        dialog.getWindow().setBackgroundDrawable(back);

        // The window animation style must be set before the dialog is shown to take effect on
        // opening.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dialog_setting);

        // Back and outside touches do not dismiss this dialog; btn_close is the only way out.
        dialog.setCancelable(false);

        final ImageView btn_music = dialog.findViewById(R.id.switch_music);
        final ImageView btn_sound = dialog.findViewById(R.id.switch_sound);
        final ImageView btn_vibration = dialog.findViewById(R.id.switch_vibration);
        final ImageView btn_close = dialog.findViewById(R.id.btn_close);

        // The initial switch images are drawn from the stored values so the dialog opens in the
        // saved state.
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
                // The click reads the stored value, then writes its opposite and swaps the image
                // to match; for example, music true becomes false and the switch_off image is
                // drawn.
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

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The dialog is shown only while the activity is not finishing, because a dialog window
        // needs a live activity window token.
        if (!isFinishing()) {
            dialog.show();
        }
    }   //********************* Open Setting Dialog

    void AppExit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Screen_Home.this);

        TextView view = new TextView(this);

        view.setText("Rate Us");
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTextSize(20);
        view.setTextColor(Color.WHITE);

        builder.setCustomTitle(view);
        builder.setMessage("If you using TicTacToe King Game Please help us by rateing it.it only takes a few seconds!")
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ExitGame();
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        PreferenceManager.putRate(true);
                        RateUs();
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }//****************************** App Exit

    /**
     * Starts the launcher's home screen as a new task and finishes this activity; the process
     * itself is not ended, so the app moves to the background.
     */
    public void ExitGame() {
        SoundManager.Button_click();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Opens the store listing for this app's package id with the market scheme. If no app handles
     * that scheme, ActivityNotFoundException leads to the store's web page in a browser instead.
     */
    public void RateUs() {

        SoundManager.Button_click();
        final String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Rate prompt shown from onBackPressed. Unlike the settings dialog it is cancelable, so back
     * or an outside touch closes it without exiting or recording a rating; the caller has already
     * reset the count, so the next back press exits.
     */
    public void DialogRateUs() {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ColorDrawable back = new ColorDrawable(0xFF000000);
        // Alpha 100 of 255 gives a lighter backdrop, about 39% opaque, than the settings dialog.
        back.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(back);

        dialog.setContentView(R.layout.screen_rateus);
        dialog.setCancelable(true);

        // load a custom font from the assets folder
        Typeface font = Typeface.createFromAsset(getAssets(), "Arial Rounded Bold.ttf");

        Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        final TextView txt_Exit = dialog.findViewById(R.id.txt_Exit);
        final TextView txt_rateUs = dialog.findViewById(R.id.txt_rateUs);
        TextView lbl_rateUs = dialog.findViewById(R.id.lbl_rateus);
        TextView txtrates = dialog.findViewById(R.id.txtrates);

        // setAnimation only attaches the loaded shake; it runs once the button is first drawn
        // after dialog.show().
        txt_rateUs.setAnimation(shakeAnimation);

        txt_Exit.setTypeface(font);
        txt_rateUs.setTypeface(font);
        lbl_rateUs.setTypeface(font);
        txtrates.setTypeface(font);

        // The dialog is dismissed before ExitGame finishes the activity, so it is not left
        // attached to a finished activity.
        txt_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ExitGame();
            }
        });

        // The rate flag is stored before the store opens, so onBackPressed skips this dialog from
        // then on, even if the user leaves the store without rating.
        txt_rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.putRate(true);
                RateUs();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }

    }   //********************* Dialog Rate Us

    /**
     * Buttons are matched by reference against the fields from Instialization; a click on any
     * other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == bt_singlelplayer) {
            IsSingle = true;
            IsSinglePlayer = true;
            // The player count is stored as 1 for single player and 2 for multiplayer, alongside
            // the boolean game type.
            PreferenceManager.putsingle_player(1);
            SoundManager.Button_click();
            PreferenceManager.PutGameType(true);
            // Single player always resets the difficulty to hard, whatever was chosen before: easy
            // and medium are cleared and hard is set.
            PreferenceManager.PUTEASYMODE(false);
            PreferenceManager.PUTMEDIUMMODE(false);
            PreferenceManager.PUTHARDMODE(true);
            navigateSecondScreenWithAd();

        } else if (v == bt_multiplayer) {
            IsSingle = false;
            IsSinglePlayer = false;
            SoundManager.Button_click();
            // Multiplayer changes only the game type and player count; the stored difficulty flags
            // are left as they were.
            PreferenceManager.PutGameType(false);
            PreferenceManager.putsingle_player(2);
            navigateSecondScreenWithAd();
        } else if (v == bt_setting) {
            SoundManager.Button_click();
            OpenSettingDialog();
        } else if (v == bt_level) {
            // The level screen opens without an ad and without finishing this activity.
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing Screen_Level in the
            // task.
            Intent i = new Intent(getApplicationContext(), Screen_Level.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Opens the game screen, with an interstitial first when the interval allows it. Paths with no
     * ad shown navigate at once, including the "Facebook" platform, which falls to the final else.
     * When an AdMob or Appnext ad is shown, navigation waits for that ad's close or error
     * callback.
     */
    private void navigateSecondScreenWithAd() {
        String platform;
        try {// only when enough time has passed since the last interstitial
            if (Utils.isTimeToShowInterstitial()) {
                platform = PreferenceManager.getInstance().getString("ads_plat_form");
                if (platform != null && !TextUtils.isEmpty(platform)) {
                    if (platform.equalsIgnoreCase("Admob")) {
                        if (board.tictactoe.glow.lite.adManager.utils.Constant.googleAd != null) {
                            final AdmobAdManager admobAdManager = new AdmobAdManager(this);
                            if (admobAdManager.getInterstitialAd() != null) {
                                if (admobAdManager.getInterstitialAd().isLoaded()) {

                                    // The progress indicator is dismissed after 1000 ms on its
                                    // own, while the ad is shown at once and its show time is
                                    // recorded before show().
                                    admobAdManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            admobAdManager.dismissProgress();
                                        }
                                    }, 1 * 1000);

                                    Utils.setShowedInterstitialTime();
                                    admobAdManager.getInterstitialAd().show();

                                    admobAdManager.getInterstitialAd().setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            // The next interstitial is requested before leaving,
                                            // so a later visit can show one without waiting.
                                            admobAdManager.loadInterstitialAd(Screen_Home.this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
                                            // Proceed to the game screen.
                                            navigateSecondScreen();
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            // The progress indicator is cleared in case the 1000
                                            // ms timer has not fired yet, then the game screen
                                            // opens.
                                            admobAdManager.dismissProgress();
                                            navigateSecondScreen();
                                        }
                                    });

                                } else {
                                    // Ad not ready: start loading one for next time and go to the
                                    // game immediately rather than making the player wait.
                                    admobAdManager.dismissProgress();
                                    admobAdManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
                                    navigateSecondScreen();
                                }
                            } else {
                                // No interstitial object yet: the same reload and navigate path is
                                // used as for an unready ad.
                                admobAdManager.dismissProgress();
                                admobAdManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
                                navigateSecondScreen();
                            }
                        } else {
                            navigateSecondScreen();
                        }
                    } else if (platform.equalsIgnoreCase("Appnext")) {
                        if (board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd != null) {
                            final AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
                            if (appNextAdsManager.getInterstitialAd() != null) {
                                if (appNextAdsManager.getInterstitialAd().isAdLoaded()) {

                                    // Unlike the AdMob branch, the ad is shown after the 1000 ms
                                    // delay, and the show time is recorded inside the Runnable
                                    // only when show is actually reached.
                                    appNextAdsManager.showProgress();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.getInterstitialAd().showAd();
                                            Utils.setShowedInterstitialTime();
                                        }
                                    }, 1 * 1000);

                                    appNextAdsManager.getInterstitialAd().setOnAdLoadedCallback(new OnAdLoaded() {
                                        @Override
                                        public void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {

                                        }
                                    });

                                    // The close callback is registered right after the delay is
                                    // scheduled, before the Runnable runs; it reloads the next ad
                                    // and then opens the game.
                                    appNextAdsManager.getInterstitialAd().setOnAdClosedCallback(new OnAdClosed() {
                                        @Override
                                        public void onAdClosed() {
                                            appNextAdsManager.dismissProgress();
                                            appNextAdsManager.loadInterstitialAd(Screen_Home.this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());

                                            navigateSecondScreen();
                                        }
                                    });

                                    // On an Appnext error the progress is cleared and the game
                                    // opens, so the player is not left on the menu.
                                    appNextAdsManager.getInterstitialAd().setOnAdErrorCallback(new OnAdError() {
                                        @Override
                                        public void adError(String s) {
                                            appNextAdsManager.dismissProgress();
                                            navigateSecondScreen();
                                        }
                                    });
                                } else {
                                    appNextAdsManager.dismissProgress();
                                    appNextAdsManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
                                    navigateSecondScreen();
                                }
                            } else {
                                appNextAdsManager.dismissProgress();
                                appNextAdsManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
                                navigateSecondScreen();
                            }
                        } else {
                            navigateSecondScreen();
                        }
                    } else {
                        // Any platform other than "Admob" or "Appnext", including "Facebook",
                        // opens the game without an interstitial.
                        navigateSecondScreen();
                    }
                } else {
                    // no ad platform configured
                    navigateSecondScreen();
                }
            } else {
                // too soon for another interstitial, open the game screen directly
                navigateSecondScreen();
            }
        } catch (Exception e) {
            // on any interstitial exception still open the game screen
            navigateSecondScreen();
            e.printStackTrace();
        }
    }

    /**
     * The activity is started through the application context, which is why FLAG_ACTIVITY_NEW_TASK
     * is added; the ActivityOptions bundle supplies the enter and exit transitions. finish()
     * removes the home screen so back from the game does not land here.
     */
    private void navigateSecondScreen() {
        final Intent intent = new Intent(getApplicationContext(), Screen_Game.class);
        Bundle bndlanimation =
                ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.enter,
                        R.anim.exits).toBundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent, bndlanimation);
        finish();
    }
}
