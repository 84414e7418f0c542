package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's ad type, implemented by the stand-in ads. */
public interface Ad {
}
