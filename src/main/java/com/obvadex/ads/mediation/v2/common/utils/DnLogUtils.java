/*
 * Gates the SDK's debug logging. dPrint and dProxy pass a non-empty message to the native print
 * routine, tagged DnLogMsg or DnLogProxy, only when the SDK config's enabled flag is 1 and its
 * level is 2. The d, e and w methods accept messages but emit nothing.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.obvadex.ad.sdk.JNILibs;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

@Keep
public final class DnLogUtils {

    private static final String TAG = "DnLogMsg";
    private static final String TAG_PROXY = "DnLogProxy";

    @Keep
    public static void d(String msg) {
    }

    @Keep
    public static void e(String msg) {
        if (TextUtils.isEmpty(msg)) return;
    }

    @Keep
    public static void w(String msg) {
        if (TextUtils.isEmpty(msg)) return;
    }

    @Keep
    public static void e(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) return;
    }

    @Keep
    public static void dPrint(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // Logging is enabled only when the flag equals exactly 1, and output needs level 2; level
        // 1, or any other level, prints nothing.
        if (ObvaDexSdkConfig.getInstance().enabled != 1) return;
        if (ObvaDexSdkConfig.getInstance().level == 1) {
            // level 1 prints nothing
        } else if (ObvaDexSdkConfig.getInstance().level == 2) {
            // Any Throwable from the native call, including a linking error, is caught and its
            // stack trace is printed, so a logging failure does not propagate to the caller.
            try {
                JNILibs.print(2, TAG, msg);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Keep
    public static void dProxy(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (ObvaDexSdkConfig.getInstance().enabled != 1) return;
        if (ObvaDexSdkConfig.getInstance().level == 1) {
            // level 1 prints nothing
        } else if (ObvaDexSdkConfig.getInstance().level == 2) {
            try {
                // Uses the same gate and error handling as dPrint; only the tag differs.
                JNILibs.print(2, TAG_PROXY, msg);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }


}
