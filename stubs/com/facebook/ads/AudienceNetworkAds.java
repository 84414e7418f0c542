package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK's entry point: initialize only records a flag. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
