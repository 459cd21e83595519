package com.obvadex.common.ad.business.loader;

import com.dn.sdk.bean.preload.PreloadAd;

/**
 * Receives the preloaded ad object as soon as its load has started.
 */
public interface IPreloadAdListener {
    void onPreloadAd(PreloadAd preloadAd);
}
