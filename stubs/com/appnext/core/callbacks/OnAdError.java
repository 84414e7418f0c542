package com.appnext.core.callbacks;

/** Stand-in for the Appnext SDK's error callback of an interstitial. */
public interface OnAdError {
    void adError(String error);
}
