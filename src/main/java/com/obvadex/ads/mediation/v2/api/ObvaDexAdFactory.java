package com.obvadex.ads.mediation.v2.api;

import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdManager;

/**
 * Holds the one ObvaDexAdManager; each createAdNative gives a new DnAdNative.
 */
public class ObvaDexAdFactory {

    private static final ObvaDexAdManager MANAGER = context -> new DnAdNative();

    public static ObvaDexAdManager get() {
        return MANAGER;
    }
}
