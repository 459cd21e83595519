/*
 * Loads an interstitial through ADSDK for a GroMore-backed slot and relays each ADSDK callback to
 * the DnInterstitialProxyListener through the base-class helpers. loadInterstitialAd stores the
 * listener and load type, fills base fields with initGroMoreData and reports the platform start.
 * It then either runs ADSDK.init first, when the shared optSdkReady flag is false, or goes
 * straight to showInterstitial, which builds the AdRequest and registers the callback. The
 * TTInterstitialAd delivered by onAdStatus is kept in a field, and the click and exposure handlers
 * later read it to report ecpm, network position and platform. show() is empty, so the load
 * request is the only entry point.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

public class DnOptGroMoreInterstitial extends DnBaseInterstitialAd {
    /**
     * Assigned only in onAdStatus, when status 10 or 20 arrives carrying a TTInterstitialAd. Until
     * that happens, the click and exposure handlers skip their ecpm and network reporting block
     * entirely.
     */
    private TTInterstitialAd mTTtInterstitialAd;
    /**
     * Kept in a field because the anonymous ADSDK callbacks run after loadInterstitialAd has
     * returned and must still reach the proxy.
     */
    private DnInterstitialProxyListener mDnInterstitialProxyListener;

    @Override
    public void loadInterstitialAd(Activity activity,
                                   ObvaDexAD obvaDexAD,
                                   Object config, int loadType,
                                   DnInterstitialProxyListener listener) {
        mDnInterstitialProxyListener = listener;
        mLoadType = loadType;
        // initGroMoreData runs before anything below reads mActivity, mAggregate, mAppId or the
        // position ids.
        initGroMoreData(activity, obvaDexAD, config);
        //聚合广告请求时调用
        platFormAdStart(mDnInterstitialProxyListener, mAggregate, 2);
        // optSdkReady lives on the config singleton, so one successful init serves every later
        // load. While it is false, the ad request waits on the ADSDK.init result, and if init
        // fails no request is built at all.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("OptGroMore InterstitialAd not init, need call init method again");
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errorCode, String errorMsg) {
                    DnLogUtils.dPrint("OptGroMore InterstitialAd initFail:" + errorMsg);
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    //聚合广告初始化失败后调用
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 1, errorCode, errorMsg);
                    interstitialError(mDnInterstitialProxyListener,errorCode,errorMsg);
                }

                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("OptGroMore InterstitialAd initSuccess");
                    // The flag is set before postInit so that later loads skip init.
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    ObvaDexSdkConfig.getInstance().postInit();
                    showInterstitial();
                }
            });
        } else {
            showInterstitial();
        }
    }

    @Override
    public void show() {

    }

    private void showInterstitial() {
        // The type argument is the fixed value 30 here, while DnOptInterstitial passes mAdType. If
        // createOptAdInfo returns null, jsonData stays null and setAdData receives that null.
        JSONArray jsonarray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        String jsonData = null;
        if (null != jsonarray) {
            jsonData = jsonarray.toString();
        }
        DnLogUtils.dPrint("optGroMore interstitial jsonData: " + jsonData);

        // The code id comes from mObvaDexAd.getPositionId(), while the info JSON above was built
        // from mPositionId. The accepted view size comes from the base fields mAdWidth and
        // mAdHeight.
        AdRequest adRequest = new AdRequest.Builder(mActivity)
                .setAdData(jsonData)
                .setCodeId(mObvaDexAd.getPositionId())
                .setViewAcceptedWidth(mAdWidth)
                .setViewAcceptedHeight(mAdHeight)
                .build();

        ADSDK.loadInterstitialAd(adRequest, new InterstitialAdListener() {
            @Override
            public void onAdClicked() {
                DnLogUtils.dPrint("OptGroMore InterstitialAd click event");
                // Setting the shown flag on click as well as on exposure means any later onAdError
                // is reported with stage argument 2 instead of 1.
                mIsHaveShow = true;
                // Network data exists only if an earlier onAdStatus 10 or 20 delivered a
                // TTInterstitialAd. Otherwise only the click itself is forwarded, and
                // groMoreCurrentAd is not called.
                if (null != mTTtInterstitialAd) {
                    mCurrentEcpm = mTTtInterstitialAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTtInterstitialAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTtInterstitialAd.getAdNetworkPlatformId();
                    if (null != mDnInterstitialProxyListener) {
                        DnGroMoreBean mDnGroMoreBean = new DnGroMoreBean();
                        mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        mDnGroMoreBean.setEcpm(mCurrentEcpm);
                        mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnInterstitialProxyListener.groMoreCurrentAd(mDnGroMoreBean);
                    }
                }

                interstitialClick(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("OptGroMore InterstitialAd close event");
                interstitialClosed(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                String errorMsg = "";
                int errorCode = 0;
                if (adError != null) {
                    errorMsg = adError.getErrorMessage();
                    errorCode = adError.getErrorCode();
                }
                DnLogUtils.dPrint("OptGroMore InterstitialAd load fail，errMsg:" + errorMsg);

                // Example: a first error before any exposure or click sends platFormAdError(...,
                // 2, 1, ...) and sets mIsHaveError. A second error, or any error after show, sends
                // (..., 2, 2, ...). interstitialError follows in both cases.
                if (!mIsHaveError && !mIsHaveShow) {//初始化之后，展示之前
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 1, errorCode, errorMsg);
                } else {
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 2, errorCode, errorMsg);
                }
                interstitialError(mDnInterstitialProxyListener, errorCode, errorMsg);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("OptGroMore InterstitialAd exposure event");
                mIsHaveShow = true;

                if (null != mTTtInterstitialAd) {
                    mCurrentEcpm = mTTtInterstitialAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTtInterstitialAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTtInterstitialAd.getAdNetworkPlatformId();
                    if (null != mDnInterstitialProxyListener) {

                        DnGroMoreBean mDnGroMoreBean = new DnGroMoreBean();
                        mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        mDnGroMoreBean.setEcpm(mCurrentEcpm);
                        mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnInterstitialProxyListener.groMoreCurrentAd(mDnGroMoreBean);
                    }
                    //上报展示的广告数据
                    DnUnionBean mDnUnionBean = new DnUnionBean();
                    mDnUnionBean.setPositionId(mCodeId);
                    mDnUnionBean.setAppId(mAppId);
                    mDnUnionBean.setGroMorePostionId(mPositionId);
                    mDnUnionBean.setCurrentEcpm(mCurrentEcpm);
                    mDnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    mDnUnionBean.setReqId(mReqid);
                    mDnUnionBean.setPlatFormType("3");
                    interstitialStatus(mDnInterstitialProxyListener, mDnUnionBean, 10);
                    DnLogUtils.dPrint("OptGroMore InterstitialAd mCurrentEcpm：" + mCurrentEcpm);
                    DnLogUtils.dPrint("OptGroMore InterstitialAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                    DnLogUtils.dPrint("OptGroMore InterstitialAd mCurrentPlatFormId：" + mCurrentPlatFormId);
                }

                // Exposure is forwarded whether or not a TTInterstitialAd was available for the
                // report above.
                interstitialExposure(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint("OptGroMore InterstitialAd AdLoaded");
                //聚合广告数据请求成功后调用
                platFormAdSuccess(mDnInterstitialProxyListener, mAggregate, 2);
                interstitialAdLoad(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("OptGroMore InterstitialAd show event");
                interstitialShow(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdStatus(int adStatus, Object object) {
                DnLogUtils.dPrint("OptGroMore InterstitialAd onAdStatus, code:" + adStatus);
                if (adStatus == 10) {
                    //加载失败时调用
                    DnLogUtils.dPrint("OptGroMore InterstitialAd loadFail, code:" + adStatus);
                    // Only a TTInterstitialAd payload is stored and reported. A status 10 with any
                    // other payload is just logged.
                    if (null != object && (object instanceof TTInterstitialAd)) {
                        mTTtInterstitialAd = (TTInterstitialAd) object;
                        DnOptReportUtils.interstitialLoadFail(mTTtInterstitialAd, mDnInterstitialProxyListener);
                    }
                } else if (adStatus == 20) {
                    DnLogUtils.dPrint("OptGroMore InterstitialAd load success，code:" + adStatus);
                    //加载成功时调用
                    if (null != object && (object instanceof TTInterstitialAd)) {
                        mTTtInterstitialAd = (TTInterstitialAd) object;
                        // The mCurrentUnionPositionId passed here is whatever the field holds at
                        // this moment, because this class assigns it only in the click and
                        // exposure handlers.
                        DnOptReportUtils.interstitialLoadSuccess(mTTtInterstitialAd, mCurrentUnionPositionId, mDnInterstitialProxyListener);

                        //加载成功后同样上报失败信息
                        DnOptReportUtils.interstitialLoadFail(mTTtInterstitialAd, mDnInterstitialProxyListener);
                    }

                } else if (adStatus == 90) {
//                    展示数据上报
                    DnLogUtils.dPrint("OptGroMore InterstitialAd disPlayData");

                    // The payload's toString() is forwarded with type 1 for status 90 and type 2
                    // for status 100. Statuses other than 10, 20, 90 and 100 are only logged.
                    if (null != mDnInterstitialProxyListener) {
                        mDnInterstitialProxyListener.optDataReport(object.toString(), 1);
                    }
                } else if (adStatus == 100) {
//                    点击数据上报
                    DnLogUtils.dPrint("OptGroMore InterstitialAd clickData");
                    if (null != mDnInterstitialProxyListener) {
                        mDnInterstitialProxyListener.optDataReport(object.toString(), 2);
                    }
                }
            }
        });
    }
}
