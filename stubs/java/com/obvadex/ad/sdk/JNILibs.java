/*
 * Stand-in for the opt ad SDK's native log printer (com.obvadex.ad.sdk.JNILibs), whose native
 * library isn't available here: it prints through android.util.Log.
 */
package com.obvadex.ad.sdk;

import android.util.Log;

public class JNILibs {

    /** level is an android.util.Log priority (2 = VERBOSE). */
    public static void print(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }
}
