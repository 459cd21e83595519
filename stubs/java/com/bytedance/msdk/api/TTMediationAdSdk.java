/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry serves:
 * its entry point. initialize() makes the config ready at once and calls the config callbacks that
 * waited for it on the main looper.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.AdPlaceholder;

public class TTMediationAdSdk {

    private static TTAdConfig sConfig;
    private static final List<TTSettingConfigCallback> CALLBACKS = new ArrayList<>();

    public static void initialize(Context context, TTAdConfig config) {
        sConfig = config;
        List<TTSettingConfigCallback> waiting = new ArrayList<>(CALLBACKS);
        CALLBACKS.clear();
        for (TTSettingConfigCallback callback : waiting) {
            AdPlaceholder.post(callback::configLoad);
        }
    }

    /** Banners need nothing more here. */
    public static void initUnityForBanner(Activity activity) {
    }

    public static boolean configLoadSuccess() {
        return sConfig != null;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        if (configLoadSuccess()) {
            AdPlaceholder.post(callback::configLoad);
        } else if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }
}
