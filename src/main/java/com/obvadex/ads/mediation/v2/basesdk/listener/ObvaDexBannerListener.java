/*
 * Result of a banner load: the banners on success, or an error code and message.
 */
package com.obvadex.ads.mediation.v2.basesdk.listener;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexBanner;

import java.util.List;

/**
 * Result of ObvaDexBannerHelper.loadBanner.
 */
public interface ObvaDexBannerListener {

    void onLoadSuccess(List<ObvaDexBanner> list);

    void onLoadFail(int code, String msg);
}
