package com.obvadex.ads.mediation.v2.gromore.util;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * Video options of the GroMore requests: every ad starts muted, with the AdMob app volume at zero,
 * as the reward video sets them.
 */
public class DnGroMoreVideoOptionUtils {

    /** Interstitial. */
    public static TTVideoOption getTTVideoOption() {
        return mutedOption();
    }

    /** Native template. */
    public static TTVideoOption getTemplateTTVideoOption() {
        return mutedOption();
    }

    /** Splash and preloaded splash. */
    public static TTVideoOption getSplashPreLoadTTVideoOption() {
        return mutedOption();
    }

    private static TTVideoOption mutedOption() {
        return new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0f).build();
    }
}
