/*
 * Reads and writes string values in the private SharedPreferences file "dn_sdk_prefs". put uses
 * apply, so the write reaches disk asynchronously, while a get right after it already sees the new
 * value in memory.
 */
package app.sdk.init;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's preferences (text values).
 */
public class PrefsStore {

    private static final String NAME = "dn_sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
