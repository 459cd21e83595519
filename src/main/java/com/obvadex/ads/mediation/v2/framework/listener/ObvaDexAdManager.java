/*
 * Factory entry point: callers pass a Context and get an ObvaDexAdNative to load ads with.
 */
package com.obvadex.ads.mediation.v2.framework.listener;

import android.content.Context;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * Hands out the ad-loading API.
 */
public interface ObvaDexAdManager {

    ObvaDexAdNative createAdNative(Context context);
}
