/*
 * Gives reward-video adapters a load call, a show() call and one helper per network event, each
 * passing the event to the DnRewardVideoProxyListener passed in. Besides the load, show, click,
 * close, error and status events shared with the other ad types, it passes on video caching, video
 * completion and the reward verdict. The proxy is a helper argument, not a field, so the subclass
 * keeps it from loadRewardVideo onward.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

/**
 * Base for reward-video adapters: load, then show(). Every helper forwards to the given proxy and
 * does nothing when it is null.
 */
public abstract class DnBaseRewardAd extends BaseDataAd {
    public abstract void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAd, Object config, DnRewardVideoProxyListener proxyListener);

    public abstract void show();

    public void rewardVideoLoad(DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdLoad();
        }
    }

    /**
     * Separate from rewardVideoLoad: this calls onVideoCached, a different proxy callback from
     * onAdLoad.
     */
    public void rewardVideoCached(DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onVideoCached();
        }
    }

    public void rewardVideoShow(DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdShow();
        }
    }

    public void rewardVideoClick(DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            // Calls onAdVideoClick, not onAdClicked as the click helpers of the other ad types do.
            proxyListener.onAdVideoClick();
        }
    }

    public void rewardVideoComplete(DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onVideoComplete();
        }
    }

    public void rewardVideoClose(DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdClose();
        }
    }

    /**
     * Passes the network's verdict through as given; a false value is forwarded too.
     */
    public void rewardVideoRewardVerify(boolean rewardVerify, DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onRewardVerify(rewardVerify);
        }
    }

    /**
     * The proxy comes last here, as in the banner base, but first in the interstitial and splash
     * bases.
     */
    public void rewardVideoError(int code, String msg, DnRewardVideoProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdError(code, msg);
        }
    }

    /**
     * Bean comes before status here; the proxy receives them as status, bean.
     */
    public void rewardVideoStatus(DnRewardVideoProxyListener proxyListener, Object bean, int status) {
        if (proxyListener != null) {
            proxyListener.onAdStatus(status, bean);
        }
    }
}
