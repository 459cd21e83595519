/*
 * Loads and shows a banner through ADSDK for one mediation placement and turns each SDK callback
 * into calls on the base-class reporting helpers and the caller's DnBannerProxyListener.
 * loadAndShowBannerAd stores the listener and records the start, then either initialises the SDK
 * or, when ObvaDexSdkConfig already marks it ready, goes straight to showBanner. showBanner builds
 * the request from base-class fields and registers one BannerAdListener whose callbacks share
 * state. onAdStatus stores the TTBannerViewAd, which exposure and click then read for eCPM and
 * network ids. The mIsHaveError and mIsHaveShow flags decide how later errors are reported.
 */
package com.obvadex.ads.mediation.v2.opt.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.BannerAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

public class DnOptGroMoreBanner extends DnBaseBannerAd {

    /**
     * Null until onAdStatus delivers a TTBannerViewAd; exposure and click read eCPM and network
     * ids from it only when it is set.
     */
    private TTBannerViewAd mTTBannerViewAd;
    /**
     * Kept in a field so the asynchronous init and ad callbacks report to the listener passed to
     * the latest loadAndShowBannerAd call.
     */
    private DnBannerProxyListener mDnBannerProxyListener;

    /**
     * When SDK init fails, initFailed only reports an error, so showBanner is never reached on
     * that path and no ad is requested.
     */
    @Override
    public void loadAndShowBannerAd(Activity context, ObvaDexAD obvaDexAD, Object carrier, DnBannerProxyListener listener) {
        mDnBannerProxyListener = listener;
        // initGroMoreData takes the activity, placement and carrier; after it, this class reads
        // base-class fields such as mActivity, mAggregate and mObvaDexAd instead of the
        // parameters.
        initGroMoreData(context, obvaDexAD, carrier);
        platFormAdStart(mDnBannerProxyListener, mAggregate, 2);
        // The ready flag lives on the shared ObvaDexSdkConfig singleton, so one successful init
        // lets later banners skip straight to showBanner.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("OptGroMore BannerAd not init, need call init method again");
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errorCode, String errorMessage) {
                    DnLogUtils.dPrint("OptGroMore BannerAd initFail" + "，errMsg:" + errorMessage);
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    platFormAdError(mDnBannerProxyListener, mAggregate, 2, 1, errorCode, errorMessage);
                }

                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("OptGroMore BannerAd initSuccess");
                    // The flag is set before postInit and showBanner, so anything reading it from
                    // then on sees the SDK as ready.
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    ObvaDexSdkConfig.getInstance().postInit();
                    showBanner();
                }
            });
        } else {
            showBanner();
        }
    }

    private void showBanner() {
        String adData = null;
        // When createOptAdInfo returns null, adData stays null and the request is built with null
        // ad data.
        JSONArray array = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        if (array != null) {
            adData = array.toString();
        }
        // The code ID and container come from mObvaDexAd. The load timeout reuses mRefreshInterval.
        ADSDK.loadBannerAd(new AdRequest.Builder(mActivity).setAdData(adData).setCodeId(mObvaDexAd.getPositionId()).setAdContainer(mObvaDexAd.getView()).setViewAcceptedHeight(mAdHeight).setViewAcceptedWidth(mAdWidth).setTimeout(mRefreshInterval).build(), new BannerAdListener() {
            @Override
            public void onAdError(AdError adError) {
                // A null AdError still produces a report, with code 0 and an empty message.
                String errorMessage = "";
                int errorCode = 0;
                if (adError != null) {
                    errorMessage = adError.getErrorMessage();
                    errorCode = adError.getErrorCode();
                }
                DnLogUtils.dPrint("OptGroMore BannerAd load fail" + "，errMsg:" + errorMessage);
                // Only the first failure before any exposure or click takes the else branch. For
                // example, a first load failure finds both flags false, sets mIsHaveError and
                // reports kind 1, while a second failure, or one after a show, reports kind 2.
                // bannerError runs in both cases.
                if (mIsHaveError || mIsHaveShow) {
                    platFormAdError(mDnBannerProxyListener, mAggregate, 2, 2, errorCode, errorMessage);
                } else {
                    mIsHaveError = true;
                    platFormAdError(mDnBannerProxyListener, mAggregate, 2,1, errorCode, errorMessage);
                }
                bannerError(errorCode, errorMessage, mDnBannerProxyListener);
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint("OptGroMore BannerAd adLoad");
                platFormAdSuccess(mDnBannerProxyListener, mAggregate, 2);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("OptGroMore BannerAd exposure event");
                // mIsHaveShow is set even when mTTBannerViewAd is null, so every later error is
                // reported as kind 2.
                mIsHaveShow = true;
                // mTTBannerViewAd is assigned only in onAdStatus for code 10 or 20, so without one
                // of those events no eCPM or network ids are captured and only bannerExposure
                // runs.
                if (mTTBannerViewAd != null) {
                    mCurrentEcpm = mTTBannerViewAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTBannerViewAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTBannerViewAd.getAdNetworkPlatformId();
                    if (mDnBannerProxyListener != null) {
                        DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                        dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        dnGroMoreBean.setEcpm(mCurrentEcpm);
                        dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnBannerProxyListener.groMoreCurrentAd(dnGroMoreBean);
                    }
                    // mCodeId, mAppId, mPositionId and mReqid come from the base class; the bean
                    // pairs them with the eCPM and position id just read from the served ad.
                    DnUnionBean dnUnionBean = new DnUnionBean();
                    dnUnionBean.setPositionId(mCodeId);
                    dnUnionBean.setAppId(mAppId);
                    dnUnionBean.setGroMorePostionId(mPositionId);
                    dnUnionBean.setReqId(mReqid);
                    dnUnionBean.setPlatFormType("3");
                    dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                    dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    bannerStatus(mDnBannerProxyListener, dnUnionBean, 10);
                    DnLogUtils.dPrint("OptGroMore BannerAd mCurrentEcpm：" + mCurrentEcpm);
                    DnLogUtils.dPrint("OptGroMore BannerAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                    DnLogUtils.dPrint("OptGroMore BannerAd mCurrentPlatFormId：" + mCurrentPlatFormId);
                }
                bannerExposure(mDnBannerProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("OptGroMore BannerAd show event");
                bannerShow(mDnBannerProxyListener);
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.dPrint("OptGroMore BannerAd click event");
                if (mTTBannerViewAd != null) {
                    // Unlike exposure, a click marks the ad as shown only when mTTBannerViewAd
                    // exists.
                    mIsHaveShow = true;
                    mCurrentEcpm = mTTBannerViewAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTBannerViewAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTBannerViewAd.getAdNetworkPlatformId();
                    if (mDnBannerProxyListener != null) {
                        DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                        dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        dnGroMoreBean.setEcpm(mCurrentEcpm);
                        dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnBannerProxyListener.groMoreCurrentAd(dnGroMoreBean);
                    }
                }
                bannerClick(mDnBannerProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("OptGroMore BannerAd 关闭事件");
                bannerClose(mDnBannerProxyListener);
            }

            // Status codes: 10 load fail, 20 load success, 90 display data, 100 click data
            @Override
            public void onAdStatus(int code, Object object) {
                DnLogUtils.dPrint("OptGroMore BannerAd onAdStatus:" + code);
                if (code == 10) {
                    DnLogUtils.dPrint("OptGroMore BannerAd load fail,code:" + code);
                    // The instanceof test also rejects null, so the object is stored only when it
                    // is a TTBannerViewAd; any other payload leaves the previous ad in place.
                    if (object != null && object instanceof TTBannerViewAd) {
                        mTTBannerViewAd = (TTBannerViewAd) object;
                        DnOptReportUtils.bannerLoadFail(mTTBannerViewAd, mDnBannerProxyListener);
                    }
                } else if (code == 20) {
                    DnLogUtils.dPrint("OptGroMore BannerAd load success");
                    if (object != null && object instanceof TTBannerViewAd) {
                        mTTBannerViewAd = (TTBannerViewAd) object;
                        DnOptReportUtils.bannerLoadSuccess(mTTBannerViewAd, mCurrentUnionPositionId, mDnBannerProxyListener);
                        DnOptReportUtils.bannerLoadFail(mTTBannerViewAd, mDnBannerProxyListener);
                    }
                } else if (code == 90) {
                    DnLogUtils.dPrint("OptGroMore BannerAd disPlayData:");
                    if (mDnBannerProxyListener != null && object != null) {
                        // Display and click payloads go to the same optDataReport call, told apart
                        // by the second argument: 1 for display data here, 2 for click data below.
                        mDnBannerProxyListener.optDataReport(object.toString(), 1);
                    }
                } else if (code == 100) {
                    DnLogUtils.dPrint("OptGroMore BannerAd clickData:");
                    if (mDnBannerProxyListener != null && object != null) {
                        mDnBannerProxyListener.optDataReport(object.toString(), 2);
                    }
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                // A successful render is only logged; exposure and show are reported through their
                // own callbacks.
                DnLogUtils.dPrint("OptGroMore BannerAd renderSuccess");
            }
        });
    }

}
