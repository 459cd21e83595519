/*
 * Loads a GroMore splash ad through ADSDK ahead of time and shows it later on request, passing
 * each SDK event to a DnSplashPreLoadProxyListener through helpers inherited from
 * DnBasePreloadSplashAd. loadSplashAd stores the proxy, sets up the inherited ids with
 * initGroMoreData and reports the platform start. It then either initializes ADSDK first or goes
 * straight to loadAd. loadAd builds the AdRequest and one SplashAdListener and keeps both in
 * fields so that show can reuse them. The listener keeps the last TTSplashAd it receives and reads
 * eCPM and network ids from it on click and exposure, while inherited flags limit how errors and
 * dismissals are reported.
 */
package com.obvadex.ads.mediation.v2.opt.splash;

import android.app.Activity;

import com.bytedance.msdk.api.splash.TTSplashAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

/**
 * Opt GroMore 开屏预加载
 */
public class DnOptGroMorePreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * Built once per loadAd and passed first to preloadSplashAd and later to showSplashAd, so
     * preload and show events arrive at the same callbacks.
     */
    private SplashAdListener mSplashAdListener;
    /**
     * Stays null until loadAd runs, and show does nothing while it is null. That is the case while
     * ADSDK init is still pending or after init has failed.
     */
    private AdRequest mAdRequest;
    /**
     * Set only in onAdStatus, when status 10 or 20 carries a TTSplashAd; until then click and
     * exposure skip the eCPM and network id lookup.
     */
    private TTSplashAd mTTSplashAd;
    private DnSplashPreLoadProxyListener mDnSplashPreLoadProxyListener;

    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object obj,
                             DnSplashPreLoadProxyListener proxy) {
        this.mDnSplashPreLoadProxyListener = proxy;
        initGroMoreData(activity, obvaDexAd, obj);
        // The start is reported before the readiness check, so a failing init follows a start
        // report with an error report.
        platFormAdStart(mDnSplashPreLoadProxyListener, mAggregate, 2);

        // The shared optSdkReady flag gates loading; when it is false, ADSDK is initialized here
        // and loading goes on only from initSuccess.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("OptGroMore SplashPreloadAd not init, need call init method again");
            ADSDK.InitListener listener = new ADSDK.InitListener() {
                @Override
                public void initFailed(int code, String reason) {
                    DnLogUtils.dPrint("OptGroMore SplashPreloadAd initFail：" + reason);
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    // An init failure is reported with the same arguments as a first load error in
                    // onAdError, then passed on through splashError, and no load is attempted.
                    platFormAdError(mDnSplashPreLoadProxyListener, mAggregate, 2, 1, code, reason);
                    splashError(mDnSplashPreLoadProxyListener, code, reason);
                }

                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("OptGroMore SplashPreloadAd initSuccess");
                    // The flag is set and postInit runs before loadAd, so the request is built
                    // against the finished config.
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    ObvaDexSdkConfig.getInstance().postInit();
                    loadAd();
                }
            };
            // Init receives the inherited mActivity field, not the activity argument.
            ADSDK.init(mActivity, listener);
        } else {
            loadAd();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // The report data is a JSON array built from the inherited ids; when createSplashAdInfo
        // returns null, jsonData stays null and the request is still built with that null.
        JSONArray jsonArray = DnOptReportUtils.createSplashAdInfo(mActivity,
                mAppId,
                mPositionId,
                mAdType,
                mBaseAppId,
                mBasePositionId,
                mReqid);
        String jsonData = null;
        if (jsonArray != null) {
            jsonData = jsonArray.toString();
        }
        DnLogUtils.dPrint("OptGroMore Splash jsonData:" + jsonData);
        // The code id and container come from mObvaDexAd, while the report data uses the ids set up
        // in initGroMoreData.
        mAdRequest = new AdRequest.Builder(mActivity)
                //广告位id
                .setCodeId(mObvaDexAd.getPositionId())
                //adData---->上报数据 数据格式是json数组
                .setAdData(jsonData).setAdContainer(mObvaDexAd.getView()).setTimeout(mRequestAdTimeOut).build();
        DnLogUtils.dPrint("OptGroMore jsonarray:" + jsonData);
        mSplashAdListener = new SplashAdListener() {
            @Override
            public void onAdStatus(int status, Object data) {
                // Only statuses 10 and 20 deliver a TTSplashAd; 90 and 100 pass data on as report
                // types 1 and 2, and any other status is ignored.
                if (status == 10) {
                    DnLogUtils.dPrint("OptGroMore SplashPreloadAd load fail，code:" + status);
                    if (data != null && data instanceof TTSplashAd) {
                        mTTSplashAd = (TTSplashAd) data;
                        DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashPreLoadProxyListener);
                    }
                } else if (status == 20) {
                    DnLogUtils.dPrint("OptGroMore SplashPreloadAd load success, code:" + status);
                    if (data != null && data instanceof TTSplashAd) {
                        mTTSplashAd = (TTSplashAd) data;
                        DnOptReportUtils.splashLoadSuccess(mTTSplashAd, mCurrentUnionPositionId, mDnSplashPreLoadProxyListener);
                        DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashPreLoadProxyListener);
                    }
                } else if (status == 90) {
                    DnLogUtils.dPrint("OptGroMore SplashPreloadAd disPlayData");
                    if (mDnSplashPreLoadProxyListener != null) {
                        mDnSplashPreLoadProxyListener.optDataReport(data.toString(), 1);
                    }
                } else if (status == 100) {
                    DnLogUtils.dPrint("OptGroMore SplashPreloadAd clickData:");
                    if (mDnSplashPreLoadProxyListener != null) {
                        mDnSplashPreLoadProxyListener.optDataReport(data.toString(), 2);
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint("OPTGroMore SplashPreloadAd AdLoaded");
                platFormAdSuccess(mDnSplashPreLoadProxyListener, mAggregate, 2);
                // Load success first reports the platform result, then tells the proxy the splash
                // is loaded, after which show can be called.
                splashAdLoad(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdError(final AdError adError) {
                String reason = null;
                // Code stays 0 and reason stays null when the SDK passes a null AdError.
                int code = 0;
                if (adError != null) {
                    code = adError.errorCode;
                    reason = adError.errorMessage;
                }
                DnLogUtils.dPrint("OPTGroMore SplashPreloadAd load fail:" + reason);
                // The first error, while nothing has been shown, is reported with 1 and sets
                // mIsHaveError; later errors, or errors after a show, are reported with 2.
                // splashError runs in every case.
                if (mIsHaveError || mIsHaveShow) {
                    platFormAdError(mDnSplashPreLoadProxyListener, mAggregate, 2, 2, code, reason);
                } else {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashPreLoadProxyListener, mAggregate, 2, 1, code, reason);
                }
                splashError(mDnSplashPreLoadProxyListener, code, reason);
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.dPrint("OPTGroMore SplashPreloadAd click event");
                mIsHaveShow = true;
                // Click and exposure both refresh eCPM and network ids from the latest cached
                // TTSplashAd before reporting, so these fields hold the values of the most recent
                // callback.
                if (mTTSplashAd != null) {
                    mCurrentEcpm = mTTSplashAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTSplashAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTSplashAd.getAdNetworkPlatformId();
                    if (mDnSplashPreLoadProxyListener != null) {
                        DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                        dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        dnGroMoreBean.setEcpm(mCurrentEcpm);
                        dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnSplashPreLoadProxyListener.groMoreCurrentAd(dnGroMoreBean);
                    }
                }
                splashClick(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("OPTGroMore SplashPreloadAd exposure event");
                mIsHaveShow = true;
                if (mTTSplashAd != null) {
                    mCurrentEcpm = mTTSplashAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTSplashAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTSplashAd.getAdNetworkPlatformId();
                    if (mDnSplashPreLoadProxyListener != null) {
                        DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                        dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        dnGroMoreBean.setEcpm(mCurrentEcpm);
                        dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnSplashPreLoadProxyListener.groMoreCurrentAd(dnGroMoreBean);
                    }
                    // Exposure also sends a DnUnionBean that combines the requested ids, the
                    // GroMore position and the values just read, with status 10 and platform type
                    // "3".
                    DnUnionBean dnUnionBean = new DnUnionBean();
                    dnUnionBean.setPositionId(mCodeId);
                    dnUnionBean.setAppId(mAppId);
                    dnUnionBean.setGroMorePostionId(mPositionId);
                    dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                    dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    dnUnionBean.setReqId(mReqid);
                    dnUnionBean.setPlatFormType("3");
                    splashStatus(mDnSplashPreLoadProxyListener, dnUnionBean, 10);
                    DnLogUtils.dPrint("OptGroMore SplashAd mCurrentEcpm：" + mCurrentEcpm);
                    DnLogUtils.dPrint("OptGroMore SplashAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                    DnLogUtils.dPrint("OptGroMore SplashAd mCurrentPlatFormId：" + mCurrentPlatFormId);
                }
                splashExposure(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("OPTGroMore SplashPreloadAd show event");
                // Setting mIsHaveShow here, as on click and exposure, makes any later onAdError
                // report with 2 instead of 1.
                mIsHaveShow = true;
                splashShow(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("OPTGroMore SplashPreloadAd dismiss event");
                // mIsHaveDisMiss lets the dismiss callback reach the proxy at most once, even if
                // the SDK reports it again.
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashPreLoadProxyListener);
                }
            }
        };
        // Only preloads; nothing is displayed until show passes the same request and listener to
        // showSplashAd.
        ADSDK.preloadSplashAd(mAdRequest, mSplashAdListener);
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("Opt GroMore 调用SDK showSplash");
        // Showing needs loadAd to have run and a proxy to be set; otherwise the call returns
        // without any callback.
        if (mAdRequest != null && mDnSplashPreLoadProxyListener != null) {
            ADSDK.showSplashAd(mAdRequest, mSplashAdListener);
        }
    }

}
