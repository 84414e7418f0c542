package com.appnext.core.callbacks;

/** Stand-in for the Appnext SDK's close callback of an interstitial. */
public interface OnAdClosed {
    void onAdClosed();
}
