/*
 * Typed reads and an int write over one private SharedPreferences file. Each call looks the file
 * up again through the app that Utils holds, so Utils.init must run before the first call.
 */
package com.obvadex.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key/value store, one SharedPreferences file for every key (e.g. "userId").
 */
public final class SpUtils {

    private static final String PREFS = "app_sp";

    private SpUtils() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once, so a following getInt sees the new value,
        // and writes the file to disk in the background.
        prefs().edit().putInt(key, value).apply();
    }
}
