/*
 * Keeps one shared instance that initializes the Ks ad SDK at most once, with the given app id and
 * the app name from ObvaDexSdkConfig, with notifications and debug on.
 */
package com.obvadex.ads.mediation.v2.ks.utils;

import android.content.Context;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 快手SDK初始化管理类
 */
public final class KSAdSDKInitUtils {
    /**
     * Set to true just before KsAdSDK.init, so every later initSDK call skips initialization.
     */
    public boolean isAlreadInit = false;

    public static KSAdSDKInitUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    public void initSDK(Context context, String appId) {
        if (!isAlreadInit) {
            isAlreadInit = true;
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .appName(ObvaDexSdkConfig.getInstance().appName)
                    .showNotification(true)
                    .debug(true)
                    .build());
        }
        // This log runs on every call, including calls that skip initialization.
        DnLogUtils.d("KS SDK Version："+ KsAdSDK.getSDKVersion());
    }

    /**
     * The instance is created when the holder class is first loaded, on the first getInstance
     * call, and JVM class initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        private static final KSAdSDKInitUtils sInstance = new KSAdSDKInitUtils();

        private SingletonHolder() {
        }
    }

    private KSAdSDKInitUtils() {
    }
}
