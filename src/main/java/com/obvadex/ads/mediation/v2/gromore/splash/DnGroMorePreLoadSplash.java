/*
 * Preloads a GroMore splash ad and shows it later on demand, passing SDK events to a proxy
 * listener through base-class helpers. loadSplashAd stores the listener, sets up base data and the
 * SDK, then calls loadAd at once if the SDK config is already loaded; otherwise it registers a
 * config callback that calls loadAd when the config arrives. loadAd builds the TTSplashAd,
 * attaches show-time and load-time listeners, picks a network request info from the platform
 * string, and starts the load. The flags mIsHaveError, mIsHaveShow and mIsHaveDisMiss keep error
 * and dismiss reports from firing twice. show() does nothing until loadAd has created mTtSplashAd,
 * and it reports the winning network's position and eCPM.
 */
package com.obvadex.ads.mediation.v2.gromore.splash;

import android.app.Activity;

import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.gromore.init.DnGroMoreInit;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreVideoOptionUtils;

/**
 * GroMore预加载开屏广告
 */
public class DnGroMorePreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * Set in loadSplashAd before any load starts; every SDK callback and show() report through it.
     */
    private DnSplashPreLoadProxyListener mDnSplashProxyListener;
    /**
     * Stays null until loadAd runs, which is why show() checks it before use.
     */
    private TTSplashAd mTtSplashAd;
    // 广告联盟下发的CodeId
    private String mBaseUnionCodeId = "";
    // 广告联盟下发的AppId
    private String mBaseUnionAppId = "";

    // 配置更新监听器，config下发成功后再进行广告加载
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        // Registered only when the config was not ready in loadSplashAd, and unregistered once the
        // load ends in timeout, failure or success.
        @Override
        public void configLoad() {
            DnLogUtils.dPrint("GroMore SplashPreLoadAd start load ad，load ad in config callback ");
            loadAd();
        }
    };

    /**
     * 方法作用：加载广告
     */
    private void loadAd() {
        // A new ad object is made on each call, so show() uses whichever one was created last.
        mTtSplashAd = new TTSplashAd(mActivity, mPositionId);
        mTtSplashAd.setTTAdSplashListener(new TTSplashAdListener() {
            @Override
            public void onAdClicked() {
                DnLogUtils.dPrint("GroMore SplashPreLoadAd click event");
                // A click also sets mIsHaveShow, so a later load-failure callback is ignored.
                mIsHaveShow = true;
                splashClick(mDnSplashProxyListener);
            }

            @Override
            public void onAdDismiss() {
                DnLogUtils.dPrint("GroMore SplashPreLoadAd dismiss event");
                // Dismiss and skip share mIsHaveDisMiss, so whichever fires first reports the
                // dismissal and the other is dropped.
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                }
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("GroMore SplashPreLoadAd exposure event");
                mIsHaveShow = true;
                splashExposure(mDnSplashProxyListener);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.dPrint("GroMore SplashPreLoadAd showFail，errCode:" + errCode + "，errNsg:" + errMsg);
                // This path does not check mIsHaveError, and it passes 2 as the fourth argument
                // where the load-error paths pass 1.
                platFormAdError(mDnSplashProxyListener, mAggregate, 2, 2, errCode, errMsg);
                splashError(mDnSplashProxyListener, errCode, errMsg);
            }

            @Override
            public void onAdSkip() {
                DnLogUtils.dPrint("GroMore SplashPreLoadAd skip event");
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                }
            }
        });

        TTVideoOption ttVideoOption = DnGroMoreVideoOptionUtils.getSplashPreLoadTTVideoOption();
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(1080, 1920)//px
                .build();
        // With no floor config, both ids keep their empty defaults, so the request info below is
        // built from empty strings.
        if (mGroMoreFloor != null) {
            mBaseUnionAppId = mGroMoreFloor.unionAppId;
            mBaseUnionCodeId = mGroMoreFloor.unionPositionId;
        }
        DnLogUtils.dPrint("GroMore SplashPreLoadAd mBaseUnionAppId: " + mBaseUnionAppId + "，mBaseUnionCodeId: " + mBaseUnionCodeId);
        TTNetworkRequestInfo networkRequestInfo = null;
        // Chooses the adapter request info from the platform string: CHUANSHANJIA gives Pangle,
        // YOULIANGHUI gives Gdt and KUAISHOU gives Ks. Any other value leaves it null, and the
        // load is sent without one.
        switch (mPlatForm) {
            case "CHUANSHANJIA":
                networkRequestInfo = new PangleNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            case "YOULIANGHUI":
                networkRequestInfo = new GdtNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            case "KUAISHOU":
                networkRequestInfo = new KsNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            default:
                break;
        }
        // mRequestAdTimeOut is passed as the load timeout for this request.
        mTtSplashAd.loadAd(adSlot, networkRequestInfo, new TTSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                DnLogUtils.dPrint("GroMore SplashPreLoadAd load ad timeout");
                // Timeout and load failure share mIsHaveError, so only the first of them is
                // reported; for example, a failure that arrives after a timeout is ignored.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1,
                            DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                    splashError(mDnSplashProxyListener, DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                    unregisterConfigCallback();
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("GroMore SplashPreLoadAd load fail，errcode:" + errCode + "，errMsg:" + errMsg);
                // A failure is also dropped once mIsHaveShow is set by a click, an exposure or a
                // load success.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1, errCode, errMsg);
                    splashError(mDnSplashProxyListener, errCode, errMsg);
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                    unregisterConfigCallback();
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                DnLogUtils.dPrint("GroMore SplashPreLoadAd load success");
                // Success is not checked against mIsHaveError, so it is still reported after a
                // timeout. Setting mIsHaveShow here blocks any later load-failure report.
                mIsHaveShow = true;
                platFormAdSuccess(mDnSplashProxyListener, mAggregate, 2);
                splashAdLoad(mDnSplashProxyListener);
                DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                unregisterConfigCallback();
            }
        }, mRequestAdTimeOut);
    }

    /**
     * 方法作用:注销回调
     */
    private void unregisterConfigCallback() {
        // Runs after every load outcome, including the case where loadSplashAd never registered
        // the callback because the config was already ready.
        if (mSettingConfigCallback != null) {
            TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 方法作用:加载开屏广告
     *
     * @param activity 上下文
     * @param aggregate 聚合广告配置
     * @param dnSplashProxyListener 开屏代理接口
     */
    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAD, Object aggregate, DnSplashPreLoadProxyListener dnSplashProxyListener) {
        this.mDnSplashProxyListener = dnSplashProxyListener;
        initGroMoreData(activity, obvaDexAD, aggregate);
        // The start is reported before SDK init and the config check, so it is sent even when
        // loading has to wait for the config callback.
        platFormAdStart(mDnSplashProxyListener, mAggregate, 2);
        // The second init argument is true only when mDownLoadTip equals "HAS_DOWNLOAD_TIPS_YES".
        // Any other value, null included, passes false, because equals is called on the literal.
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            DnGroMoreInit.init(mActivity, true, mAppId);
        } else {
            DnGroMoreInit.init(mActivity, false, mAppId);
        }
        // 判断配置是否加载成功
        if (TTMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.dPrint("GroMore SplashPreLoadAd configLoadSuccess and load ad");
            loadAd();
        } else {
            // config配置未加载成功，监听config更新回调，获取到成功时进行广告的加载
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 方法作用： show预加载广告
     */
    @Override
    public void show() {
        DnLogUtils.dPrint("GroMore SplashPreLoadAd call show method");
        if (mTtSplashAd != null) {
            // The ad is rendered into the view held by mObvaDexAd. The eCPM, network rit id and
            // platform id read afterwards describe the ad that won mediation.
            mTtSplashAd.showAd(mObvaDexAd.getView());
            String currentEcpm = mTtSplashAd.getPreEcpm();
            mCurrentUnionPositionId = mTtSplashAd.getAdNetworkRitId();
            int currentPlatFormId = mTtSplashAd.getAdNetworkPlatformId();
            DnLogUtils.dPrint("GroMore SplashPreLoadAd currentPlatFormId: "
                    + currentPlatFormId + "   positionId：" + mCurrentUnionPositionId + "   currentECPM: " + currentEcpm);

            // The GroMore bean is sent only when a listener exists. splashShow and splashStatus
            // below are still called with whatever listener is stored.
            if (mDnSplashProxyListener != null) {
                DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                dnGroMoreBean.setEcpm(currentEcpm);
                dnGroMoreBean.setPlatFrom(currentPlatFormId);
                mDnSplashProxyListener.groMoreCurrentAd(dnGroMoreBean);
            }
            splashShow(mDnSplashProxyListener);
            // Combines the configured ids (code, app, GroMore position, request id) with the
            // winning position and eCPM. The platform type "2" is the same 2 passed to the other
            // platform reporting calls in this class.
            DnUnionBean bean = new DnUnionBean();
            bean.setPositionId(mCodeId);
            bean.setAppId(mAppId);
            bean.setGroMorePostionId(mPositionId);
            bean.setCurrentEcpm(currentEcpm);
            bean.setCurrentPostionId(mCurrentUnionPositionId);
            bean.setReqId(mReqid);
            bean.setPlatFormType("2");

            splashStatus(mDnSplashProxyListener, bean, 10);
            DnGroMoreReportUtils.splashLoadSuccess(mTtSplashAd, mCurrentUnionPositionId, mDnSplashProxyListener);
        }
    }
}
