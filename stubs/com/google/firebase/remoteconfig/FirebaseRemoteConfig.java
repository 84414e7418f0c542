/*
 * Serves only strings from the XML defaults, unlike the SDK, which also serves fetched values and
 * has typed getters.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config. There is no server: a fetch activates nothing, so the
 * active values are the defaults. Each setDefaultsAsync call replaces the whole set of defaults,
 * read from a {@code <defaultsMap><entry><key/><value/></entry>...</defaultsMap>} XML resource.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    /**
     * Needs no initialised Firebase app, unlike the SDK, whose getInstance throws
     * IllegalStateException without one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are stored but nothing here reads them, unlike the SDK, which uses them to time
     * fetches.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    /** Completes with the parse failure, leaving the old defaults, if the resource cannot be read. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Map<String, String> parsed;
        try {
            parsed = readDefaults(xmlResId);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults = parsed;
        }
        return Tasks.forResult(null);
    }

    /** Completes successfully with false: there is no server, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    private static Map<String, String> readDefaults(int xmlResId) throws Exception {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("No application to read resource " + xmlResId + " from");
        }
        Map<String, String> result = new HashMap<>();
        try (XmlResourceParser parser = application.getResources().getXml(xmlResId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    } else if ("value".equals(tag)) {
                        value = "";
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        result.put(key, value);
                    }
                    tag = null;
                }
            }
        }
        return result;
    }
}
