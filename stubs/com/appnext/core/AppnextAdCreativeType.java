package com.appnext.core;

/** Stand-in for the Appnext SDK's creative type: the stand-in network serves static creatives only. */
public enum AppnextAdCreativeType {
    STATIC
}
