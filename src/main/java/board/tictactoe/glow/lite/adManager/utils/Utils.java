/*
 * Network checks and interstitial timing helpers. Timing uses one unit, thousandths of a minute
 * since boot. setShowedInterstitialTime records the current time and setITimeInterval records the
 * wanted gap, both through PreferenceManager. isTimeToShowInterstitial then compares the elapsed
 * difference against that gap, so both values must be stored before it is called.
 */
package board.tictactoe.glow.lite.adManager.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.Log;

import board.tictactoe.glow.lite.utils.PreferenceManager;

public class Utils {

    /**
     * True only when the active network is Wi-Fi or mobile; a null context, no active network or
     * any other network type gives false.
     */
    public static Boolean isInternetAvailable(Context mContext) {
        if (null != mContext) {
            ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connectivity != null) {
                networkInfo = connectivity.getActiveNetworkInfo();
            }
            if (networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE))
                return true;
        }
        return false;
    }

    /**
     * Minutes since the device started, times 1000. For example, 12 minutes 30 seconds becomes
     * 12.5 * 1000 = 12500.
     */
    public static float getCurrentTime() {

        // Milliseconds divided by 60 are thousandths of a minute.
        return SystemClock.elapsedRealtime() / 60.0f;
    }

    public static void setShowedInterstitialTime() {

        // Stored as a string, so the getter parses it back with Float.parseFloat.
        PreferenceManager.getInstance().putString(Constant.STORED_INTERSTITIAL_TIME, String.valueOf(getCurrentTime()));
    }

    public static float getShowedInterstitialTime() {
        return Float.parseFloat(PreferenceManager.getInstance().getString(Constant.STORED_INTERSTITIAL_TIME));
    }

    public static float getITimeInterval() {

        return Float.parseFloat(PreferenceManager.getInstance().getString(Constant.ITIME_INTERVAL));
    }

    /**
     * Scales the input by 1000 so it matches getCurrentTime's units; for example "2" minutes is
     * stored as "2000.0".
     */
    public static void setITimeInterval(String interTime) {
        interTime = String.valueOf(Float.parseFloat(interTime) * 1000);
        PreferenceManager.getInstance().putString(Constant.ITIME_INTERVAL, interTime);
    }

    public static boolean isTimeToShowInterstitial() {
        Log.e("getCurrentTimeTo----->", "isTimeToShowAd: " + Utils.getCurrentTime());
        Log.e("getShowedTime----->", "isTimeToShowAd: " + Utils.getShowedInterstitialTime());
        Log.e("getITimeInterval----->", "isTimeToShowAd: " + Utils.getITimeInterval());
        // Worked example: shown at 10000, now 12500, interval 2000; 2500 >= 2000, so it returns
        // true.
        if ((Utils.getCurrentTime() - Utils.getShowedInterstitialTime()) >= Utils.getITimeInterval())
            return true;
        else
            return false;
    }
}
