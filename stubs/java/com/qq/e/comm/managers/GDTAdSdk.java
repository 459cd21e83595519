/*
 * Stand-in for the GDT ad-network SDK (com.qq.e), which no registry serves: only the members the
 * app's GDT adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    /** The stand-in needs no app id or set-up. */
    public static void init(Context context, String appId) {
    }
}
