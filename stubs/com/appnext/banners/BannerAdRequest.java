package com.appnext.banners;

/** Stand-in for the Appnext SDK's banner request: carries no options. */
public class BannerAdRequest {
    public BannerAdRequest() {
    }
}
