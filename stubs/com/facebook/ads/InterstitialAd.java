package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial ad: a load completes on the main
 * looper and always succeeds; show reports the ad displayed and then dismissed. The config
 * builder's withAdListener installs the listener on the ad at once, replacing the previous one.
 */
public class InterstitialAd implements Ad {
    /** Builds the load config; withAdListener takes effect on the ad immediately. */
    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    /** The config passed to loadAd. */
    public interface InterstitialLoadAdConfig {
    }

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Returns false and does nothing unless an ad is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener current = listener;
            if (current != null) {
                current.onInterstitialDisplayed(this);
                current.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    private final class LoadConfig implements InterstitialAdLoadConfigBuilder, InterstitialLoadAdConfig {
        @Override
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        @Override
        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
