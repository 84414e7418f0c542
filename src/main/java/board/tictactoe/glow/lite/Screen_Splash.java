/*
 * Splash screen that fetches ad settings from Firebase Remote Config, preloads an interstitial for
 * the chosen ad network and then opens the home screen. Each onStart starts two fetches: one for
 * the interstitial time interval and one for the ad platform name. The platform result leads to a
 * per-network fetch of ad ids held as JSON, which loadAdIds follows by posting a 3600 ms wait.
 * When the wait ends, showInterstitialAd reads the saved platform and the shared adManager
 * Constant models, shows a loaded ad if there is one, and goes home once it closes or fails. The
 * field handler is what ties this wait to onStop.
 */
package board.tictactoe.glow.lite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import board.tictactoe.glow.lite.adManager.AdsProviders.AdmobAdManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.AppNextAdsManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.FacebookAdsManager;
import board.tictactoe.glow.lite.adManager.models.AppNextAd;
import board.tictactoe.glow.lite.adManager.models.FacebookAd;
import board.tictactoe.glow.lite.adManager.models.GoogleAd;
import board.tictactoe.glow.lite.adManager.utils.Utils;
import board.tictactoe.glow.lite.screenviews.Screen_Home;
import board.tictactoe.glow.lite.utils.Constant;
import board.tictactoe.glow.lite.utils.Constant_two;
import board.tictactoe.glow.lite.utils.LoginPreferenceManager;
import board.tictactoe.glow.lite.utils.PreferenceManager;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import java.util.HashMap;

public class Screen_Splash extends Activity {
	/**
	 * Static flag set to true in navigateToMainScreen just before the home screen starts; nothing
	 * in this class reads it.
	 */
	public static boolean IsAnimationShow = false;
	private static int SPLASH_TIME_OUT = 1500;
	/**
	 * Holds keys 0 to 139, all false; PutPosition fills it and stores it as JSON.
	 */
	HashMap<Integer, Boolean> LevelPosition = new HashMap<>();
	Gson gson = new Gson();
	// Runs the wait that loadAdOrNavigation posts, so that onStop can drop it.
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both retry flags are cleared on every launch of the splash.
		Constant.IsRetry = false;
		Constant_two.IsRetry = false;
        setContentView(R.layout.screen_splash);
		// The last interstitial time is reset to "0" on each create, so each app start begins with
		// no recorded showing.
		PreferenceManager.getInstance().putString("stored_interstitial_time", "0");
		// Counts launches: each create adds one to the stored rating count.
		PreferenceManager.PutRateingCount(PreferenceManager.GetRateingCount() + 1);
		Constant.Level_1();
		Constant_two.Level_1();
		Constant.FillArray();
		// PutPosition clears this flag after saving, so the level map is written only while the
		// flag is set, which in practice means once.
		if (PreferenceManager.GetHasMap())
			PutPosition();
	}

	@Override
	protected void onStart() {
		super.onStart();
        // Both fetches restart on every onStart. Their listeners are tied to this activity and are
        // dropped when it stops, so a splash stopped before a fetch completes starts over here.
        RemoteConfigCustomTimeInterval();
        RemoteConfigCustomShowPlatform();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A splash left within its wait neither shows an ad nor opens home; onStart waits again.
		handler.removeCallbacksAndMessages(null);
	}

    private void RemoteConfigCustomTimeInterval() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults are what getString returns for a key that the fetch did not supply.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_time_interval);
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            final String timeInterval = firebaseRemoteConfig.getString("ITimeInterval");
                            Log.e("timeInterval----->", "RemoteConfigCustomShowPlatform: " + timeInterval);
                            // An empty interval is stored as "0", the same value a failed fetch
                            // stores, so Utils has an interval whenever this listener runs.
                            if (TextUtils.isEmpty(timeInterval)){
                                Utils.setITimeInterval("0");
                            }
                            else {
                                Utils.setITimeInterval(timeInterval);
                            }
                        } else {
                            Utils.setITimeInterval("0");
                            Log.e("timeIntervalE----->", "RemoteConfigCustomShowPlatform: " + task.getException().toString());
                        }
                    }
                });
    }

	private void RemoteConfigCustomShowPlatform() {
		final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
		firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_showplatform);
		firebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(@NonNull Task<Boolean> task) {
						if (task.isSuccessful()) {
							String platform = firebaseRemoteConfig.getString("showplatform");
							Log.e("platForm----->", "RemoteConfigCustomShowPlatform: " + platform);
							// Saved so that showInterstitialAd can read it after the wait. A
							// failed fetch writes nothing, so the value saved by an earlier launch
							// stays in effect.
							PreferenceManager.getInstance().putString("ads_plat_form", platform);
                            loadAdIds(platform);
						} else {
							Log.e("platFormE----->", "RemoteConfigCustomShowPlatform: " + task.getException().toString());
                            // A failed platform fetch skips the ad-id step but still posts the
                            // wait, so the splash always moves on.
                            loadAdOrNavigation();
						}
					}
				});
	}

    /**
     * Matches the platform name ignoring case, so "ADMOB" and "admob" both select the AdMob fetch.
     * An unknown or empty name fetches no ids, and every path ends in loadAdOrNavigation.
     */
    private void loadAdIds(String platform) {
		if (platform != null && !TextUtils.isEmpty(platform)) {
			if (platform.equalsIgnoreCase("Admob")) {
				RemoteConfigCustomAdmob();
			} else if (platform.equalsIgnoreCase("Facebook")) {
				RemoteConfigCustomFacebook();
			} else if (platform.equalsIgnoreCase("Appnext")) {
				RemoteConfigCustomAppnext();
			}
			// The wait is posted right after the id fetch starts, so the fetch and the
			// interstitial load run during the 3600 ms. An ad that is not loaded when the wait
			// ends is not shown.
			loadAdOrNavigation();
		}
		else {
            loadAdOrNavigation();
        }
	}

    private void loadAdOrNavigation() {
		// After 3600 ms an online device tries the interstitial, and an offline one goes straight
		// home without touching the ad managers.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (Utils.isInternetAvailable(Screen_Splash.this)) {
					showInterstitialAd();
				} else {
					navigateToMainScreen();
				}
			}
		}, 3600);
    }

	/**
	 * Fetches the Appnext ids as JSON under the key "Appnext". On failure it only logs, which
	 * leaves Constant.appnextAd as it was, so showInterstitialAd goes home unless a model was set
	 * earlier in this process.
	 */
	private void RemoteConfigCustomAppnext() {
		final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
		firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_appnext);
		firebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(@NonNull Task<Boolean> task) {
						if (task.isSuccessful()) {
							String appnextJson = firebaseRemoteConfig.getString("Appnext");
							Log.e("Apppnext----->", "RemoteConfigCustomShowPlatform: " + appnextJson);
							setAppNextData(appnextJson);
						} else {
							Log.e("ApppnextE---->", "RemoteConfigCustomShowPlatform: " + task.getException().toString());
						}
					}
				});

	}

	/**
	 * Same flow as the Appnext fetch, for the "Facebook" key and Constant.facebookAd.
	 */
	private void RemoteConfigCustomFacebook() {
		final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
		firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_facebook);
		firebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(@NonNull Task<Boolean> task) {
						if (task.isSuccessful()) {
							String facebookJson = firebaseRemoteConfig.getString("Facebook");
							Log.e("Facebook----->", "RemoteConfigCustomShowPlatform: " + facebookJson);
							setFacebookData(facebookJson);
						} else {
							Log.e("FacebookE---->", "RemoteConfigCustomShowPlatform: " + task.getException().toString());
						}
					}
				});
	}

	/**
	 * Same flow for the "Admob" key. A failed fetch has no branch, so Constant.googleAd stays as
	 * it was and nothing is logged.
	 */
	private void RemoteConfigCustomAdmob() {
		final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
		firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_admob);
		firebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(@NonNull Task<Boolean> task) {
						if (task.isSuccessful()) {
							String admobJson = firebaseRemoteConfig.getString("Admob");
							Log.e("Admob----->", "RemoteConfigCustomShowPlatform: " + admobJson);
							setAdMobData(admobJson);
						}
					}
				});
	}

	/**
	 * An empty string skips parsing. Gson can also return null, for example for the text "null",
	 * and then nothing is loaded or stored.
	 */
	private void setAppNextData(String appnextData) {
		if (!TextUtils.isEmpty(appnextData)) {
			AppNextAd appNextAd = new Gson().fromJson(appnextData, AppNextAd.class);
			if (appNextAd != null) {
				AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
				appNextAdsManager.loadInterstitialAd(this, appNextAd.getInterstitial_id());
				// The stored model is what showInterstitialAd checks for null and where later
				// reloads take the interstitial id from.
				board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd = appNextAd;
			}
		}

	}

	private void setAdMobData(String adMobData) {
		if (!TextUtils.isEmpty(adMobData)) {
			GoogleAd googleAd = new Gson().fromJson(adMobData, GoogleAd.class);
			if (googleAd != null) {
				//App id added for admob
				setGoogleAdMobMetadata(googleAd.getApp_id());
				AdmobAdManager admobAdManager = new AdmobAdManager(this);
				admobAdManager.loadInterstitialAd(this, googleAd.getInterstitial_id());
				board.tictactoe.glow.lite.adManager.utils.Constant.googleAd = googleAd;
			}
		}
	}

	private void setFacebookData(String fbData) {
		if (!TextUtils.isEmpty(fbData)) {
			FacebookAd facebookAd = new Gson().fromJson(fbData, FacebookAd.class);
			if (facebookAd != null) {
				FacebookAdsManager facebookAdsManager = new FacebookAdsManager(this);
				facebookAdsManager.loadInterstitialAd(this, facebookAd.getInterstitial_id());
				board.tictactoe.glow.lite.adManager.utils.Constant.facebookAd = facebookAd;
			}
		}
	}

	/**
	 * Reads the manifest meta-data of this package, logs the ad application id before and after
	 * putting appId into that Bundle, and then initializes MobileAds with appId. The initialize
	 * call is outside the try, so it runs even when the package lookup fails.
	 */
	private void setGoogleAdMobMetadata(String appId) {
		try {
			ApplicationInfo ai;
			PackageManager pm = getPackageManager();
			ai = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Log.e("Before----->" , "onComplete: before===>" + ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
			ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId);
			Log.e("After----->"  ,"onComplete: after===>" + ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));

		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Error----->" ,"setGoogleAdMobMetadata: "+e.toString() );
			e.printStackTrace();
		}
		MobileAds.initialize(this, appId);
	}

    private void showInterstitialAd() {

		try {
			// The platform comes from preferences, not from Constant, so the name saved by the
			// latest successful platform fetch decides the branch.
			String adType = PreferenceManager.getInstance().getString("ads_plat_form");
			if (adType != null && !TextUtils.isEmpty(adType)) {
				if (adType.equalsIgnoreCase("Admob")) {
					if (board.tictactoe.glow.lite.adManager.utils.Constant.googleAd != null) {
						final AdmobAdManager admobAdManager = new AdmobAdManager(this);
						// With no interstitial object, or one not yet loaded, a load is started
						// for later use and the user goes home at once, so the splash never waits
						// on a slow ad.
						if (admobAdManager.getInterstitialAd() != null) {
							if (admobAdManager.getInterstitialAd().isLoaded()) {
								admobAdManager.showProgress();
								// This wait uses its own Handler rather than the field, so onStop
								// does not cancel it. The progress view stays up for 1000 ms
								// before the ad shows.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										admobAdManager.dismissProgress();
										admobAdManager.getInterstitialAd().show();
									}
								}, 1000);
								// The listener is attached right after the 1000 ms wait is posted,
								// so it is in place before show runs. On close it records the
								// showing time, starts loading the next ad and goes home.
								admobAdManager.getInterstitialAd().setAdListener(new AdListener() {
									@Override
									public void onAdClosed() {
										super.onAdClosed();
										admobAdManager.dismissProgress();
										Utils.setShowedInterstitialTime();
										admobAdManager.loadInterstitialAd(Screen_Splash.this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
										navigateToMainScreen();
									}

									@Override
									public void onAdFailedToLoad(LoadAdError loadAdError) {
										super.onAdFailedToLoad(loadAdError);
										admobAdManager.dismissProgress();
										navigateToMainScreen();
									}
								});
							} else {
								admobAdManager.dismissProgress();
								admobAdManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
								navigateToMainScreen();
							}
						} else {
							admobAdManager.dismissProgress();
							admobAdManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.googleAd.getInterstitial_id());
							navigateToMainScreen();
						}
					} else {
						// With no AdMob model, because the id fetch failed or has not finished,
						// the user goes home.
						navigateToMainScreen();
					}
				} else if (adType.equalsIgnoreCase("Appnext")) {
					if (board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd != null) {
						final AppNextAdsManager appNextAdsManager = new AppNextAdsManager(this);
						if (appNextAdsManager.getInterstitialAd() != null) {
							if (appNextAdsManager.getInterstitialAd().isAdLoaded()) {
								appNextAdsManager.showProgress();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										appNextAdsManager.dismissProgress();
										appNextAdsManager.getInterstitialAd().showAd();
										// Appnext records the showing time when the ad is shown,
										// while AdMob records it when the ad closes.
										Utils.setShowedInterstitialTime();
									}
								}, 1000);
								appNextAdsManager.getInterstitialAd().setOnAdLoadedCallback(new OnAdLoaded() {
									@Override
									public void adLoaded(String placementID, AppnextAdCreativeType creativeType) {
										//The ad is loaded
									}
								});
								appNextAdsManager.getInterstitialAd().setOnAdClosedCallback(new OnAdClosed() {
									@Override
									public void onAdClosed() {
										// The ad is closed. Load a new one.
										appNextAdsManager.dismissProgress();
										appNextAdsManager.loadInterstitialAd(Screen_Splash.this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
										navigateToMainScreen();
									}
								});
								// An Appnext error while showing sends the user home, so a failed
								// ad still leaves the splash.
								appNextAdsManager.getInterstitialAd().setOnAdErrorCallback(new OnAdError() {
									@Override
									public void adError(String error) {
										//No ad to show
										appNextAdsManager.dismissProgress();
										navigateToMainScreen();

									}
								});
							} else {
								appNextAdsManager.dismissProgress();
								appNextAdsManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
								navigateToMainScreen();
							}
						} else {
							appNextAdsManager.dismissProgress();
							appNextAdsManager.loadInterstitialAd(this, board.tictactoe.glow.lite.adManager.utils.Constant.appnextAd.getInterstitial_id());
							navigateToMainScreen();
						}
					} else {
						navigateToMainScreen();
					}
				} else {
					// Any other platform name, including "Facebook", goes home; this method shows
					// no Facebook ad.
					navigateToMainScreen();
				}
			} else {
				navigateToMainScreen();
			}
		} catch (Exception e) {
			Log.e("InterstitialAdException", "showNativeAd: " + e.toString());
			navigateToMainScreen();
			e.printStackTrace();
		}
	}

	private void navigateToMainScreen() {
		// The flag is set before the home screen starts, so it can read it on creation. The splash
		// then finishes, so Back from home does not come back to it.
		IsAnimationShow = true;
		Intent i = new Intent(Screen_Splash.this, Screen_Home.class);
		startActivity(i);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}

	/**
	 * Loop bound 28 * 5 gives 140 entries, keys 0 to 139, each false. The map goes to JSON under
	 * "Level", and then the flag is cleared so that onCreate skips this on later launches.
	 */
	public void PutPosition() {
		for (int i = 0; 28 * 5 > i; i++) {
			LevelPosition.put(i, false);
		}
		LoginPreferenceManager.SaveStringData(getApplicationContext(), "Level",
				gson.toJson(LevelPosition));
		PreferenceManager.PutHasMap(false);

	}

}
