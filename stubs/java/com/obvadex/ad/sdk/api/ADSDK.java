/*
 * Stand-in for the opt ad SDK's entry point (com.obvadex.ad.sdk.api.ADSDK), which no registry
 * serves: init reports success asynchronously on the main looper. The [adnets-2] issue adds the
 * members its adapters call.
 */
package com.obvadex.ad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ADSDK {

    public interface InitListener {
        void initSuccess();

        void initFailed(int code, String msg);
    }

    public static void init(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::initSuccess);
    }
}
