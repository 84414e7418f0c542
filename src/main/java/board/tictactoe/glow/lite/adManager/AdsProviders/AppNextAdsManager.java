/*
 * Wraps the Appnext SDK to load and show interstitial, banner and native ads, and shows a progress
 * dialog around ad display. One shared instance comes from getInstance, but the interstitial,
 * native ad and clickable-view list are static, so each load call replaces the ad object from any
 * previous one. The load methods pass SDK callbacks on to an optional AdEventListener; a null
 * listener is skipped. showInterstitialAd acts on whatever interstitial the most recent load call
 * stored, so a load must come first.
 */
package board.tictactoe.glow.lite.adManager.AdsProviders;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.adManager.Events.AdEventListener;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;

public class AppNextAdsManager {
    private static final String TAG = "AppNextAdsManager";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AppNextAdsManager singleton = null;

    /**
     * Public and static, so any caller can reach the interstitial from the latest
     * loadInterstitialAd or LoadInterstitialAd call; each such call overwrites it.
     */
    public static Interstitial interstitialAd;
    private static NativeAd nativeAd;

    private ProgressDialog progressDialog;

    /**
     * Replaced with a fresh list on every populateNativeAdView call, so it holds only the latest
     * native ad's clickable views.
     */
    private static ArrayList<View> viewArrayList = new ArrayList<View>();

    public AppNextAdsManager(Context context) {
        setUpProgress(context);

    }


    /**
     * Later calls return the same instance, with its progress dialog bound anew to the caller's
     * context.
     */
    public static AppNextAdsManager getInstance(Context context) {
        if (singleton == null)
            singleton = new AppNextAdsManager(context);
        else
            singleton.setUpProgress(context);
        return singleton;
    }

    /**
     * Looks up the child views by id in the inflated layout, so that layout must contain all six
     * ids. Only the install button and the media view are registered as clickable, and the media
     * view is registered even when isShowMedia hides it.
     */
    private static void populateNativeAdView(NativeAdView snativeAdView, NativeAd ad, boolean isShowMedia) {
        ImageView appicon = snativeAdView.findViewById(R.id.adIcon);
        TextView apptitle = snativeAdView.findViewById(R.id.adTitle);
        MediaView appmedia = snativeAdView.findViewById(R.id.adMedia);
        if (isShowMedia)
            appmedia.setVisibility(View.VISIBLE);
        else
            appmedia.setVisibility(View.GONE);
        Button appinstall = snativeAdView.findViewById(R.id.adInstall);
        TextView apprating = snativeAdView.findViewById(R.id.adRating);
        TextView appdesc = snativeAdView.findViewById(R.id.adDescription);
        /**
         * Add all the views that should trigger a click action to an ArrayList.
         */
        viewArrayList = new ArrayList<>();
        viewArrayList.add(appinstall);
        viewArrayList.add(appmedia);

        /**
         * Populate the views with the Ad details.
         */
        ad.downloadAndDisplayImage(appicon, ad.getIconURL());
        apptitle.setText(ad.getAdTitle());
        // The SDK draws the ad's image or video into this view, which is why the same view is also
        // in the clickable list.
        ad.setMediaView(appmedia);
        apprating.setText(ad.getStoreRating());
        appdesc.setText(ad.getAdDescription());

        /**
         * Register the views that should be clickable (invoke a click action).
         */
        ad.registerClickableViews(viewArrayList);

        /**
         * Setting the Native Ad View that we created.
         */
        ad.setNativeAdView(snativeAdView);
    }


    /**
     * Builds a new dialog on each call, which is how getInstance binds it to the newest context.
     * Because it is not cancelable by back press or outside touch, only dismissProgress closes it.
     */
    private void setUpProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ad Showing...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The isShowing check stops a second show call on a dialog that is already visible.
     */
    public void showProgress() {
        if (progressDialog != null)
            if (!progressDialog.isShowing())
                progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }

    /**
     * Loads without callbacks; a failure while creating or loading is logged and never reaches the
     * caller.
     */
    public void loadInterstitialAd(Context context, String placement) {
        try {
            interstitialAd = new Interstitial(context, placement);
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "loadInterstitialAd: " + e.toString());
        }
    }

    /**
     * Returns null until one of the interstitial load methods has run.
     */
    public Interstitial getInterstitialAd() {
        if (interstitialAd == null)
            return null;
        return interstitialAd;
    }

    /**
     * All three callbacks are attached before loadAd, so events from this load reach the listener.
     * Unlike loadInterstitialAd, this variant has no try/catch, so an exception from the
     * constructor or loadAd goes to the caller.
     */
    public void LoadInterstitialAd(Context context, String placement, AdEventListener adEventListener) {
        interstitialAd = new Interstitial(context, placement);
        interstitialAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
                if (adEventListener != null)
                    adEventListener.onAdLoaded();
            }
        });
        interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                if (adEventListener != null)
                    adEventListener.onAdClosed();
            }
        });
        interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // The error text is matched against exact strings only to choose a log message;
                // the listener always gets the raw string, for example "No Ads".
                switch (error) {
                    case ("No Ads"):
                        Log.v("AppNext", "no ads");
                        break;
                    case ("Connection Error"):
                        Log.v("AppNext", "connection problem");
                        break;
                    default:
                        Log.v("AppNext", "other error");
                        break;
                }
                if (adEventListener != null)
                    adEventListener.onLoadError(error);
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * If no load call has run, interstitialAd is null; the resulting exception is caught and
     * printed rather than thrown.
     */
    public void showInterstitialAd() {
        try {
            interstitialAd.showAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a new standard-size banner on every call. The container is shown only in onAdLoaded,
     * so it keeps whatever visibility it had until a banner loads.
     */
    public void LoadBannerAd(Context context, RelativeLayout adContainerView, String placement, AdEventListener adEventListener) {
        try {
            BannerView mAdView = new BannerView(context);
            mAdView.setPlacementId(placement);
            mAdView.setBannerSize(BannerSize.BANNER);
            mAdView.loadAd(new BannerAdRequest());

            // Clearing first means repeated calls swap in the new banner instead of stacking
            // banners in the container.
            adContainerView.removeAllViews();
            adContainerView.addView(mAdView);
            // The listener is attached after loadAd and addView have already been called.
            mAdView.setBannerListener(new BannerListener() {
                @Override
                public void onAdLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
                    super.onAdLoaded(bannerId, adCreativeType);
                    adContainerView.setVisibility(View.VISIBLE);
                    if (adEventListener != null)
                        adEventListener.onAdLoaded();
                }

                @Override
                public void onError(AppnextError error) {
                    super.onError(error);
                    if (adEventListener != null)
                        adEventListener.onLoadError(error.getErrorMessage());
                    Log.e(TAG, "onErrorBanner: " + error.getErrorMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "LoadBannerAd: " + e.toString());
        }
    }

    /**
     * Replaces the static nativeAd. On success, the layout is inflated, filled in and put into the
     * container, and the listener is told the ad loaded. If the container is null, the ad view is
     * never attached, but onAdLoaded is still called.
     */
    public void LoadNativeAd(Context context, String placement, FrameLayout nativeAdsContainer, boolean isShowMedia, AdEventListener adEventListener) {
        try {
            nativeAd = new NativeAd(context, placement);
            nativeAd.setPrivacyPolicyColor(0);
            nativeAd.setPrivacyPolicyPosition(1);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(NativeAd nativeAd, AppnextAdCreativeType adCreativeType) {
                    super.onAdLoaded(nativeAd, adCreativeType);

                    /**
                     * Create an inflater and inflate the native ad layout.
                     */

                    LayoutInflater inflater = LayoutInflater.from(context);

                    // Inflated with no parent; it is attached to the container further down, after
                    // it has been filled in.
                    NativeAdView snativeAdView = (NativeAdView) inflater.inflate(R.layout.layout_native_ad_app_next, null);

                    /**
                     * Populate the view with the current ad.
                     */
                    populateNativeAdView(snativeAdView, nativeAd, isShowMedia);

                    /**
                     * Add the native ad view to the container.
                     */
                    if (nativeAdsContainer != null) {
                        // Removing old views keeps at most one native ad view in the container
                        // across repeated loads.
                        nativeAdsContainer.removeAllViews();
                        nativeAdsContainer.addView(snativeAdView);
                    }
                    if (adEventListener != null)
                        adEventListener.onAdLoaded();


                }

                @Override
                public void onAdClicked(NativeAd ad) {
                    super.onAdClicked(ad);
                }

                @Override
                public void onError(NativeAd ad, AppnextError error) {
                    super.onError(ad, error);
                    if (adEventListener != null)
                        adEventListener.onLoadError(error.getErrorMessage());
                    Log.e(TAG, "onErrorNative: " + error.getErrorMessage());
                }

                @Override
                public void adImpression(NativeAd ad) {
                    super.adImpression(ad);
                }
            });
            // The request asks for statically cached content of every creative type, with short,
            // low-quality video.
            nativeAd.loadAd(new NativeAdRequest()
                    .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                    .setCreativeType(NativeAdRequest.CreativeType.ALL)
                    .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                    .setVideoQuality(NativeAdRequest.VideoQuality.LOW));

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "LoadNativeAd: " + e.toString());
        }
    }
}
