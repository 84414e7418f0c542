package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad request: carries no options. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
