/*
 * Loads Facebook Audience Network ads: one interstitial kept in a static field, identified by a
 * placement id, and 50-dp-high banners placed into a caller's container. A modal progress dialog
 * is created per instance in the constructor and is driven by showProgress and dismissProgress
 * while an ad is shown. Both load methods catch any Exception and log it, so a failed call leaves
 * the screen without an ad. Banner results are forwarded to an optional AdEventListener.
 */
package board.tictactoe.glow.lite.adManager.AdsProviders;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import board.tictactoe.glow.lite.adManager.Events.AdEventListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Wraps Facebook Audience Network interstitial and banner ads. The interstitial is static, so the
 * splash can load it through one instance and a later screen can show it through another.
 */
public class FacebookAdsManager {
    private static final String TAG = "FacebookAdsManager";

    /**
     * Null until loadInterstitialAd first runs; afterwards it holds the most recently created ad,
     * which may not have finished loading.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Each manager owns its dialog, built from the context passed to the constructor.
     */
    private ProgressDialog progressDialog;

    public FacebookAdsManager(Context context) {
        setUpProgress(context);
    }

    private void setUpProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ad Showing...");
        // Neither a back press nor an outside touch closes it; only dismissProgress does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgress() {
        // The isShowing guard keeps a second show or dismiss call from acting twice.
        if (progressDialog != null)
            if (!progressDialog.isShowing())
                progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }

    public void loadInterstitialAd(Context context, String placementId) {
        try {
            // This replaces any previous interstitial. Callers attach their listener before showing.
            interstitialAd = new InterstitialAd(context, placementId);
            // The load config is built from the ad itself. Loading completes later, so the ad may
            // not be loaded yet when this returns.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "loadInterstitialAd: " + e.toString());
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Builds a new 50-dp-high banner on each call and makes it the container's sole child. The
     * container is shown only after a successful load.
     */
    public void LoadBannerAd(Context context, RelativeLayout adContainerView, String placementId, AdEventListener adEventListener) {
        try {
            AdView mAdView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);

            // Removing old views first keeps a single banner when a screen loads again.
            adContainerView.removeAllViews();
            adContainerView.addView(mAdView);
            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // Only this callback touches visibility; an error leaves the container as it
                    // was.
                    adContainerView.setVisibility(View.VISIBLE);
                    if (adEventListener != null)
                        adEventListener.onAdLoaded();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // The listener is optional; without one, the error message is only logged.
                    if (adEventListener != null)
                        adEventListener.onLoadError(adError.getErrorMessage());
                    Log.e(TAG, "onErrorBanner: " + adError.getErrorMessage());
                }

                // Clicks and impressions are required by the listener interface but do nothing
                // here.
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            // The listener travels inside the load config rather than being set on the view, so it
            // applies to this request.
            mAdView.loadAd(mAdView.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "LoadBannerAd: " + e.toString());
        }
    }
}
