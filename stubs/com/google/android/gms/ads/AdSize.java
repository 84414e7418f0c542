package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's banner sizes. */
public enum AdSize {
    BANNER(50);

    /** Height of the banner in dp. */
    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
