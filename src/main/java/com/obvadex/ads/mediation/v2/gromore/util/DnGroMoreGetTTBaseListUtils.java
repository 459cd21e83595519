package com.obvadex.ads.mediation.v2.gromore.util;

import com.bytedance.msdk.base.TTBaseAd;
import com.obvadex.ads.mediation.v2.opt.util.DnGetTTBaseAdUtils;

import java.util.List;

/**
 * The network ads inside a GroMore ad object; the same reader as DnGetTTBaseAdUtils.
 */
public class DnGroMoreGetTTBaseListUtils {

    /** Types: 1 splash, 2 reward, 4 native, 8 banner, 9 interstitial; null when not readable. */
    public static List<TTBaseAd> getTTBaseAdList(Object ad, int type) {
        return DnGetTTBaseAdUtils.getTTBaseAdList(ad, type);
    }
}
