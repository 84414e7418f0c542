/*
 * Loads Admob ads for the game's screens: one interstitial kept in a static field, and banners
 * placed into a container the caller passes in. Each instance builds its own modal progress dialog
 * in the constructor, which callers raise with showProgress and lower with dismissProgress around
 * showing an ad. Interstitial and banner loading catch any Exception and only log it, so a failed
 * request leaves the screen running without an ad. Banner load results reach the caller through an
 * optional AdEventListener.
 */
package board.tictactoe.glow.lite.adManager.AdsProviders;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import board.tictactoe.glow.lite.adManager.Events.AdEventListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Wraps Admob interstitial and banner ads. The interstitial is static, so the splash can load it
 * through one instance and a later screen can show it through another.
 */
public class AdmobAdManager {
    private static final String TAG = "AdmobAdManager";

    /**
     * Null until loadInterstitialAd first runs. Both this field and getInterstitialAd return
     * whatever object was created last, whether or not its load has finished.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Bound to the context given to the constructor, so each screen that builds a manager gets a
     * dialog tied to that screen.
     */
    private ProgressDialog progressDialog;

    public AdmobAdManager(Context context) {
        setUpProgress(context);
    }

    private void setUpProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ad Showing...");
        // With both cancel options off, back presses and outside touches do nothing, so only
        // dismissProgress closes the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgress() {
        // The isShowing checks make a repeated show or dismiss call do nothing.
        if (progressDialog != null)
            if (!progressDialog.isShowing())
                progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }

    public void loadInterstitialAd(Context context, String adUnitId) {
        try {
            // This replaces any previous interstitial. Callers attach their listener before showing.
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
            // The request is asynchronous, so right after this returns the new ad may still be
            // unloaded.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "loadInterstitialAd: " + e.toString());
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Each call builds a fresh standard-size banner and makes it the container's only child. The
     * container is revealed only when the banner loads.
     */
    public void LoadBanner(Context context, RelativeLayout adContainerView, String adUnitId, AdEventListener adEventListener) {
        try {
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(adUnitId);

            // Clearing first leaves exactly one banner when a screen loads again.
            adContainerView.removeAllViews();
            adContainerView.addView(mAdView);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Visibility changes only here, so on failure the container keeps whatever
                    // visibility it had before.
                    adContainerView.setVisibility(View.VISIBLE);
                    if (adEventListener != null)
                        adEventListener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A null listener is allowed; the error is then only logged.
                    if (adEventListener != null)
                        adEventListener.onLoadError(loadAdError.getMessage());
                    Log.e(TAG, "onAdFailedToLoadBanner: " + loadAdError.getMessage());
                }
            });
            mAdView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "LoadBanner: " + e.toString());
        }
    }
}
