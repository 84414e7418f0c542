package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Facebook Audience Network SDK's settings: remembers the test device hashes. */
public final class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    private AdSettings() {
    }

    public static synchronized void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
