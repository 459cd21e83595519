/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry serves:
 * what its ad objects share. Each loads one placeholder ad (adstub.AdPlaceholder) and calls its
 * listeners asynchronously on the main looper. Having no ad networks behind it, it names its own
 * ad unit as the serving slot (platform 0), unless a splash is served by the floor network it is
 * handed.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adstub.AdPlaceholder;

public class StandInAd {

    protected static final int COLOUR = 0xFF3949AB;

    protected final Context context;
    protected final String adUnitId;
    protected String rit;
    protected int platformId;
    protected View view;
    private final List<AdLoadInfo> loadInfos = new ArrayList<>();

    protected StandInAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.rit = adUnitId;
    }

    /** Null when an ad can be served now, else the error, which is also kept as load info. */
    protected AdError loadError() {
        AdError error = null;
        if (!TTMediationAdSdk.configLoadSuccess()) {
            error = new AdError(AdError.ERROR_CODE_NOT_INIT, "GroMore SDK not initialized");
        } else if (TextUtils.isEmpty(adUnitId)) {
            error = new AdError(AdError.ERROR_CODE_NO_AD_UNIT, "ad unit id is empty");
        }
        if (error != null) {
            loadInfos.add(new AdLoadInfo(rit, error));
        }
        return error;
    }

    /** The placeholder view, without a close mark: onShow once it reaches a window, onClick on a tap. */
    protected View placeholder(Runnable onShow, Runnable onClick) {
        view = AdPlaceholder.create(context, COLOUR, onShow, onClick, null);
        return view;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getAdNetworkRitId() {
        return rit;
    }

    public int getAdNetworkPlatformId() {
        return platformId;
    }

    /** The failed loads of the last request. */
    public List<AdLoadInfo> getAdLoadInfoList() {
        return loadInfos;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
