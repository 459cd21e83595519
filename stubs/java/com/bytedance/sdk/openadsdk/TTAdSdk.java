/*
 * Stand-in for the CSJ ad-network SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members the app's CSJ adapters call. Its ads are one placeholder view (adstub.AdPlaceholder)
 * and its callbacks come later on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.AdPlaceholder;

public class TTAdSdk {

    /** The colour of this network's placeholder ads. */
    static final int COLOUR = 0xFF1E6FD9;

    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdPlaceholder.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
