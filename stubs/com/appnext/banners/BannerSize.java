package com.appnext.banners;

/** Stand-in for the Appnext SDK's banner sizes. */
public enum BannerSize {
    BANNER(50);

    /** Height of the banner in dp. */
    public final int height;

    BannerSize(int height) {
        this.height = height;
    }
}
