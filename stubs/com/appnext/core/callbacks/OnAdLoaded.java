package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

/** Stand-in for the Appnext SDK's load callback of an interstitial. */
public interface OnAdLoaded {
    void adLoaded(String placementId, AppnextAdCreativeType creativeType);
}
