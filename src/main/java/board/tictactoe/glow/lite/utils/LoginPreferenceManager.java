/*
 * Reads and writes single string, boolean and int values in the private preference file "mypref",
 * opening that file afresh on each call. Keys come from the caller, and every save commits before
 * returning. The getters differ only in the default they return for a key that was never saved, so
 * one key can read differently depending on which getter is used.
 */
package board.tictactoe.glow.lite.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPreferenceManager {
    /**
     * The static helpers never read this field; each one uses the Context passed to that call.
     */
    public Context context;

    public LoginPreferenceManager(Context context) {
        this.context = context;
    }

    public static void SaveStringData(Context context, String name, String value) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, value);
        // commit finishes the disk write before returning, so a read made right after sees the new
        // value, but the calling thread waits for the write.
        editor.commit();
    }

    public static String GetStringData(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);
        // A key that was never saved comes back as null, not an empty string, so callers must
        // check for null.
        return prefs.getString(name, null);
    }

    public static void SavebooleanData(Context context, String name, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    public static boolean GetbooleanData(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);
        return prefs.getBoolean(name, false);
    }

    public static boolean GetbooleanAppNotify(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);
        // Reads the same store as GetbooleanData, but a key that was never saved reads as true
        // here and as false there.
        return prefs.getBoolean(name, true);
    }

    public static void SaveIntgerData(Context context, String name, int value) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public static int GetIntegerData(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);
        return prefs.getInt(name, 0);
    }

    /**
     * Writes exactly as SaveIntgerData does; only the default of the matching getter differs.
     */
    public static void Save_Game_Mode_IntgerData(Context context, String name, int value) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public static int Get_Game_Mode_IntegerData(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(
                "mypref", Context.MODE_PRIVATE);
        // A missing key yields 1. For example, on a fresh install the same key reads 1 here and 0
        // through GetIntegerData.
        return prefs.getInt(name, 1);
    }
}
