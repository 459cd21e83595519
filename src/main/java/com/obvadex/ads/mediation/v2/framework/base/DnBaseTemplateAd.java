/*
 * Base for template ad adapters: it declares the single entry point and adds helpers that forward
 * template events to a DnTemplateProxyListener. Each helper is a null-checked pass-through, so
 * with no listener the event is dropped. The platFormAd* overloads take a DnTemplateProxyListener,
 * so calls that pass one resolve here rather than to the BaseDataAd versions.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

public abstract class DnBaseTemplateAd extends BaseDataAd {
    /**
     * DnCsjTemplate's implementation stores the listener, calls initDnData, reports a start and
     * then loads; results arrive later through the listener, not as a return value.
     */
    public abstract void loadAndShowTemplateAd(Activity activity, ObvaDexAD obvadexAd, Object config, DnTemplateProxyListener proxyListener);

    public void tempError(int code, String msg, DnTemplateProxyListener templateProxyListener) {
        if (templateProxyListener != null) {
            templateProxyListener.onAdError(code, msg);
        }
    }

    public void tempClick(DnTemplateProxyListener templateProxyListener) {
        if (templateProxyListener != null) {
            templateProxyListener.onAdClicked();
        }
    }

    public void tempExposure(DnTemplateProxyListener templateProxyListener) {
        if (templateProxyListener != null) {
            templateProxyListener.onAdExposure();
        }
    }

    /**
     * The argument order is swapped on forwarding: status goes first to onAdStatus, then bean.
     */
    public void tempStatus(DnTemplateProxyListener templateProxyListener, Object bean, int status) {
        if (templateProxyListener != null) {
            templateProxyListener.onAdStatus(status, bean);
        }
    }

    public void tempClose(DnTemplateProxyListener templateProxyListener) {
        if (templateProxyListener != null) {
            templateProxyListener.onAdClose();
        }
    }

    public void platFormAdSuccess(DnTemplateProxyListener proxyListener, Object data, int adType) {
        if (proxyListener != null) {
            proxyListener.platFormAdSuccess(data, adType);
        }
    }


    public void platFormAdStart(DnTemplateProxyListener proxyListener, Object data, int adType) {
        if (proxyListener != null) {
            proxyListener.platFormAdStart(data, adType);
        }
    }


    public void platFormAdError(DnTemplateProxyListener proxyListener, Object data, int adType, int errorKind, int code, String msg) {
        if (proxyListener != null) {
            proxyListener.platFormAdError(data, adType, errorKind, code, msg);
        }
    }
}
