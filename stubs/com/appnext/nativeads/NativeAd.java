package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Appnext SDK's native ad. The stand-in network serves whatever content was last
 * given to {@link #serve}; a load completes on the main looper with that content, or with the error
 * "No Ads" when nothing is served. Images are neither fetched nor drawn.
 */
public class NativeAd {
    private static String servedTitle;
    private static String servedRating;
    private static String servedDescription;
    private static String servedIconUrl;

    private final String placementId;
    private NativeAdListener adListener;
    private int privacyPolicyColor;
    private int privacyPolicyPosition;
    private String adTitle;
    private String storeRating;
    private String adDescription;
    private String iconUrl;
    private MediaView mediaView;
    private NativeAdView nativeAdView;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Sets the content the network serves to later loads; a null title means no ad is served. */
    public static synchronized void serve(String title, String rating, String description, String iconUrl) {
        servedTitle = title;
        servedRating = rating;
        servedDescription = description;
        servedIconUrl = iconUrl;
    }

    public void setPrivacyPolicyColor(int color) {
        privacyPolicyColor = color;
    }

    public void setPrivacyPolicyPosition(int position) {
        privacyPolicyPosition = position;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean served;
            synchronized (NativeAd.class) {
                served = servedTitle != null;
                if (served) {
                    adTitle = servedTitle;
                    storeRating = servedRating;
                    adDescription = servedDescription;
                    iconUrl = servedIconUrl;
                }
            }
            if (adListener == null) {
                return;
            }
            if (served) {
                adListener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
            } else {
                adListener.onError(this, new AppnextError("No Ads"));
            }
        });
    }

    /** Fetches and draws nothing: the stand-in network has no images. */
    public void downloadAndDisplayImage(ImageView imageView, String url) {
    }

    public String getIconURL() {
        return iconUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getStoreRating() {
        return storeRating;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /** A tap on any registered view is reported to the listener as an ad click. */
    public void registerClickableViews(List<View> views) {
        clickableViews.clear();
        clickableViews.addAll(views);
        for (View view : clickableViews) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked(this);
                }
            });
        }
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
}
