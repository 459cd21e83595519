/*
 * Defines the one-step splash adapter: loadAndShowSplashAd both requests and displays the ad, so
 * this class has no show(). The helpers pass each network event to the DnSplashProxyListener
 * given. splashAdLoad is still offered, so a load event can reach the proxy ahead of the show
 * event. Each helper takes the proxy as an argument, so the subclass holds on to the one from the
 * load call.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;

/**
 * Base for splash adapters that load and show in the request's container. Every helper forwards to
 * the given proxy and does nothing when it is null.
 */
public abstract class DnBaseSplashAd extends BaseDataAd {
    public abstract void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object config, DnSplashProxyListener proxyListener);

    public void splashAdLoad(DnSplashProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdLoad();
        }
    }

    public void splashShow(DnSplashProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdShow();
        }
    }

    public void splashExposure(DnSplashProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdExposure();
        }
    }

    public void splashClick(DnSplashProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdClicked();
        }
    }

    public void splashDismissed(DnSplashProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdDismissed();
        }
    }

    /**
     * The proxy comes first, then code and message.
     */
    public void splashError(DnSplashProxyListener proxyListener, int code, String msg) {
        if (proxyListener != null) {
            proxyListener.onAdError(code, msg);
        }
    }

    /**
     * Bean comes before status here; the proxy receives them as status, bean.
     */
    public void splashStatus(DnSplashProxyListener proxyListener, Object bean, int status) {
        if (proxyListener != null) {
            proxyListener.onAdStatus(status, bean);
        }
    }
}
