package com.welvavio.digitalpayindia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (the logged-in user, the picked plan amount, flags) in one
 * SharedPreferences file. An unset string reads as "", an unset flag as false.
 */
public class AppPrefs {
    private static final String PREFS_NAME = "DigitalPayIndiaPrefs";

    private static SharedPreferences prefs(Context context) {
        // Every call reads the same named file. MODE_PRIVATE keeps it to this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPref(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void putStringPref(String key, String value, Context context) {
        // apply updates memory at once and writes to disk later, so a read straight after already
        // sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPref(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBooleanPref(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
