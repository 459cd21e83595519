package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;

/**
 * Base for self-rendered feed adapters; they hand their ads to the proxy's onAdLoad.
 */
public abstract class DnBaseFeedAd extends BaseDataAd {
    public abstract void loadFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object config, DnFeedAdProxyListener proxyListener);
}
