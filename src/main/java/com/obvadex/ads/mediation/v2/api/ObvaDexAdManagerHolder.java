/*
 * Callers start the SDK with a Context, fetch the ad manager, and read or write fields on the
 * config singleton. The getters return whatever the config holds at call time, so setChannel
 * affects every later reader.
 */
package com.obvadex.ads.mediation.v2.api;

import android.content.Context;

import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdManager;
import com.obvadex.ads.mediation.v2.mix.helper.SdkInitializer;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * Static entry points that delegate to SdkInitializer, ObvaDexAdFactory and the shared ObvaDexSdkConfig
 * instance.
 */
public class ObvaDexAdManagerHolder {

    public static void init(Context context) {
        SdkInitializer.initialize(context);
    }

    public static ObvaDexAdManager get() {
        return ObvaDexAdFactory.get();
    }

    public static void setChannel(String channel) {
        // Writes straight into the shared config with no validation, and null is stored as given.
        ObvaDexSdkConfig.getInstance().channel = channel;
    }

    public static String getSDKVersion() {
        // Concatenating with an empty string turns sdkVersion into a String whatever its type. A
        // null reference becomes the text "null".
        return ObvaDexSdkConfig.getInstance().sdkVersion + "";
    }

    public static String getSuuid() {
        return ObvaDexSdkConfig.getInstance().suuid;
    }

}
