package board.tictactoe.glow.lite.adManager.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import board.tictactoe.glow.lite.utils.PreferenceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * Returns false for a null context or no active network. Only Wi-Fi or mobile connections
     * count.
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
     * Builds a number from the minutes and seconds of the clock only. For example, 12:05 becomes
     * 12.05 * 1000 = 12050.
     */
    public static float getCurrentTime() {

        DateFormat dateFormat = new SimpleDateFormat("mm:ss");
        String timeStr = dateFormat.format(new Date());
        // Float.parseFloat needs a dot, so the colon is replaced.
        timeStr = timeStr.replace(":", ".");
        return Float.parseFloat(timeStr) * 1000.0f;
    }

    public static void setShowedInterstitialTime() {

        float inSec = getCurrentTime();
        PreferenceManager.getInstance().putString(Constant.STORED_INTERSTITIAL_TIME, String.valueOf(inSec));
    }

    public static float getShowedInterstitialTime() {
        return Float.parseFloat(PreferenceManager.getInstance().getString(Constant.STORED_INTERSTITIAL_TIME));
    }

    public static float getITimeInterval() {

        return Float.parseFloat(PreferenceManager.getInstance().getString(Constant.ITIME_INTERVAL));
    }

    public static void setITimeInterval(String interTime) {
        // Scaled by 1000 to match getCurrentTime, so "5" is stored as "5000.0".
        interTime = String.valueOf(Float.parseFloat(interTime) * 1000);
        PreferenceManager.getInstance().putString(Constant.ITIME_INTERVAL, String.valueOf(interTime));
    }

    /**
     * Both sides use the getCurrentTime scale, so the difference compares directly to the stored
     * interval.
     */
    public static boolean isTimeToShowInterstitial() {
        Log.e("getCurrentTimeTo----->", "isTimeToShowAd: " + Utils.getCurrentTime());
        Log.e("getShowedTime----->", "isTimeToShowAd: " + Utils.getShowedInterstitialTime());
        Log.e("getITimeInterval----->", "isTimeToShowAd: " + Utils.getITimeInterval());
        if ((Utils.getCurrentTime() - Utils.getShowedInterstitialTime()) >= Utils.getITimeInterval())
            return true;
        else
            return false;
    }
}
