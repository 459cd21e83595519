package com.obvadex.ads.mediation.v2.suuid.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's install id: a random UUID made on first use and kept in the app's preferences.
 */
public class DnSuuid {

    private static final DnSuuid INSTANCE = new DnSuuid();
    private static final String PREFS = "dn_suuid";
    private static final String KEY = "suuid";

    public static DnSuuid getInstance() {
        return INSTANCE;
    }

    public synchronized String getSuuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String suuid = prefs.getString(KEY, null);
        if (suuid == null) {
            suuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, suuid).apply();
        }
        return suuid;
    }
}
