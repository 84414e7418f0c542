package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad listener: every method is an empty hook to override. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
