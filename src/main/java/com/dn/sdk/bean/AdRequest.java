package com.dn.sdk.bean;

import android.view.ViewGroup;

import app.sdk.platform.AdPlatform;

/**
 * One ad request: the platform that gives its id and loader, the id and the key it was looked up by, the container
 * and the size in dp.
 */
public class AdRequest {
    public final AdType mAdType;
    public AdPlatform mPlatform;
    public String mAdId = "";
    public String mAdKey = "";
    public ViewGroup mAdContainer;
    public int mWidthDp;
    public int mHeightDp;
    public boolean mAdPreload;

    public AdRequest(AdType adType) {
        mAdType = adType;
    }
}
