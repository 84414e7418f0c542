package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's banner sizes. */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** Height of the banner in dp. */
    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
