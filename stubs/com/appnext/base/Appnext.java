package com.appnext.base;

import android.content.Context;

/** Stand-in for the Appnext SDK's entry point: init only records that the SDK was initialised. */
public final class Appnext {
    private static boolean initialized;

    private Appnext() {
    }

    public static void init(Context context) {
        initialized = true;
    }
}
