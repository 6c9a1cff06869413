/*
 * Wraps the app's default SharedPreferences in static getters and setters, one pair per value
 * type, plus a long kept under its own fixed key for the country sync time. Each call looks the
 * preferences up again, and each setter writes a single key with apply().
 */
package com.zaltato.greatdeals.customClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's preferences. Keys are the values of the app's key strings; a key never
 * written reads as null, false or 0.
 */
public class SharedPreferencesHandler {

    private static final String LAST_SYNC_COUNTRY = "lastSyncTimeCountry";

    /**
     * Goes through the application context, so any Activity or Service passed in reads the same
     * default preferences file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getStringValues(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * apply() changes the in-memory copy at once and writes to disk in the background, so a get
     * right after sees the value, but a disk failure is not reported.
     */
    public static void setStringValues(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValues(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setBooleanValues(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValues(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void setIntValues(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLastSyncTymeCountry(Context context) {
        return getPreferences(context).getLong(LAST_SYNC_COUNTRY, 0);
    }

    public static void savelastSynctimeCountry(Context context, long time) {
        getPreferences(context).edit().putLong(LAST_SYNC_COUNTRY, time).apply();
    }
}
