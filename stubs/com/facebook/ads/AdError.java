package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's error: carries a message. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
