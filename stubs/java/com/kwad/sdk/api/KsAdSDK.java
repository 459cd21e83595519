/*
 * Stand-in for the KS ad-network SDK (com.kwad.sdk.api), which no registry serves: only the members
 * the app's KS adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    /** The colour of this network's placeholder ads. */
    static final int COLOUR = 0xFFE8590C;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    /** The stand-in needs no app id or set-up. */
    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
