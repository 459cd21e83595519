/*
 * Runs one GroMore splash request and passes its outcome to a DnSplashProxyListener.
 * loadAndShowSplashAd stores the listener, fills inherited fields through initGroMoreData, reports
 * a start and initializes the GroMore SDK. If the SDK's remote config has already loaded, it calls
 * loadAndShowAd at once; otherwise it registers mSettingConfigCallback, which calls loadAndShowAd
 * when the config arrives. loadAndShowAd builds the TTSplashAd, routes its show, click, dismiss
 * and skip events to the base-class helpers, and loads it with an AdSlot, an optional fallback
 * network request and mRequestAdTimeOut. The load callbacks show the ad on success, report once on
 * failure or timeout, and unregister the config callback.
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
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.gromore.init.DnGroMoreInit;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreVideoOptionUtils;

/**
 * GroMore splash adapter: loads one TTSplashAd, shows it in the ObvaDexAD view, and forwards load,
 * show, click, dismiss and error events to the proxy listener.
 */
public class DnGroMoreSplash extends DnBaseSplashAd {
    /**
     * Set by loadAndShowSplashAd before any load begins; every event callback passes it to the
     * base helpers, and the success path checks it for null before sending the GroMoreBean.
     */
    private DnSplashProxyListener mDnSplashProxyListener;
    /**
     * Created anew on each loadAndShowAd call; after a successful load, the success callback reads
     * its pre-ECPM, network RIT id and platform id.
     */
    private TTSplashAd mTtSplashAd;

    /**
     * Runs directly when the remote config is already loaded, or later from
     * mSettingConfigCallback. It relies on initGroMoreData having set mActivity, mPositionId and
     * mObvaDexAd first.
     */
    private void loadAndShowAd() {
        // 2.加载开屏广告
        mTtSplashAd = new TTSplashAd(mActivity, mPositionId);
        // Attached before loadAd so that events from the later showAd call reach the proxy
        // listener.
        mTtSplashAd.setTTAdSplashListener(new TTSplashAdListener() {
            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("GroMore SplashAd show event");
                splashExposure(mDnSplashProxyListener);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.dPrint("GroMore SplashAd showFail，errCode:" + errCode + "，errNsg:" + errMsg);
                // A show failure is reported to the platform stats and to the listener without the
                // mIsHaveError guard used by the load callbacks.
                platFormAdError(mDnSplashProxyListener, mAggregate, 2,
                        2, errCode, errMsg);
                splashError(mDnSplashProxyListener, errCode, errMsg);
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.dPrint("GroMore SplashAd click event");
                splashClick(mDnSplashProxyListener);
            }

            @Override
            public void onAdDismiss() {
                DnLogUtils.dPrint("GroMore SplashAd dismiss event");
                // Dismiss and skip share this guard, so if both arrive, splashDismissed is sent
                // only once, for whichever comes first.
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                }
            }

            @Override
            public void onAdSkip() {
                DnLogUtils.dPrint("GroMore SplashAd skip event");
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                }
            }
        });
        // Video preload options come from a shared helper, and the slot requests a 1080 by 1920
        // portrait image.
        TTVideoOption splashPreLoadTTVideoOption = DnGroMoreVideoOptionUtils.getSplashPreLoadTTVideoOption();
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(splashPreLoadTTVideoOption)
                .setImageAdSize(1080, 1920)
                .build();
        // The floor config supplies app and position ids for a fallback network request; with no
        // floor, both ids stay null.
        DnAdSdkBean.Aggregate.GroMoreFloor groMoreFloor = mGroMoreFloor;
        String mBaseUnionAppId = null;
        String mBaseUnionCodeId = null;
        if (groMoreFloor != null) {
            mBaseUnionAppId = groMoreFloor.unionAppId;
            mBaseUnionCodeId = groMoreFloor.unionPositionId;
        }
        DnLogUtils.dPrint("GroMore Splash mBaseUnionAppId: " + mBaseUnionAppId + "，mBaseUnionCodeId：" + mBaseUnionCodeId);
        TTNetworkRequestInfo networkRequestInfo = null;
        // mPlatForm selects which network's request info wraps the floor ids: CHUANSHANJIA gives
        // Pangle, YOULIANGHUI gives GDT, and KUAISHOU gives Kuaishou.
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
            // Any other value leaves networkRequestInfo null, and loadAd receives that null.
            default:
                break;
        }
        // mRequestAdTimeOut is passed as the load timeout, which onAdLoadTimeout handles below.
        mTtSplashAd.loadAd(adSlot, networkRequestInfo, new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                DnLogUtils.dPrint("GroMore SplashAd load success");
                platFormAdSuccess(mDnSplashProxyListener, mAggregate, 2);
                // Once an ad has loaded, the config callback is removed so a later configLoad
                // cannot start a second loadAndShowAd.
                unregisterConfigCallback();
                if (mTtSplashAd != null) {
                    splashAdLoad(mDnSplashProxyListener);
                    // The ad is rendered into the ObvaDexAD container, so mObvaDexAd must already
                    // have been set by initGroMoreData.
                    mTtSplashAd.showAd(mObvaDexAd.getView());
                    // The ECPM, RIT id and platform id reported by the loaded ad are cached in
                    // inherited fields and sent to the listener as a DnGroMoreBean.
                    mCurrentEcpm = mTtSplashAd.getPreEcpm();
                    mCurrentUnionPositionId = mTtSplashAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTtSplashAd.getAdNetworkPlatformId();
                    if (mDnSplashProxyListener != null) {
                        DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                        dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        dnGroMoreBean.setEcpm(mCurrentEcpm);
                        dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnSplashProxyListener.groMoreCurrentAd(dnGroMoreBean);
                    }
                    splashShow(mDnSplashProxyListener);
                    // 统计需要上报的数据
                    DnUnionBean dnUnionBean = new DnUnionBean();
                    // The report bundle mixes ids: mCodeId and mAppId from the base config,
                    // mPositionId as the GroMore slot, and the RIT id just read as the current
                    // position.
                    dnUnionBean.setPositionId(mCodeId);
                    dnUnionBean.setAppId(mAppId);
                    dnUnionBean.setGroMorePostionId(mPositionId);
                    dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                    dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    dnUnionBean.setReqId(mReqid);
                    dnUnionBean.setPlatFormType("2");
                    splashStatus(mDnSplashProxyListener, dnUnionBean, 10);
                    DnLogUtils.dPrint("GroMore SplashAd cuurentPlatFormId: "+mCurrentPlatFormId+"  currentPositionId："+ mCurrentUnionPositionId +"   currentECPM: "+mCurrentEcpm);

                    //直接上报代码位置，以及ecpm信息
                    DnGroMoreReportUtils.splashLoadSuccess(mTtSplashAd, mCurrentUnionPositionId, mDnSplashProxyListener);
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("GroMore SplashAd load fail，errcode:" + errCode + "，errMsg:" + errMsg);
                // mIsHaveError lets only the first of a load failure or timeout report, so the
                // listener receives a single splashError.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2,
                            1, errCode, errMsg);
                    splashError(mDnSplashProxyListener, errCode, errMsg);
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                    // Unregistering here stops a later config update from rerunning the load after
                    // the failure has been reported.
                    unregisterConfigCallback();
                }
            }

            @Override
            public void onAdLoadTimeout() {
                DnLogUtils.dPrint("GroMore SplashAd load ad timeout");
                if (!mIsHaveError) {
                    // Timeout shares the same guard and reports with DnCMInfo's TIMEOUT code
                    // instead of an SDK error code.
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2,
                            1, DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                    splashError(mDnSplashProxyListener, DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                    unregisterConfigCallback();
                }
            }
        }, mRequestAdTimeOut);
    }

    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAD, Object groMoreAd, DnSplashProxyListener dnSplashProxyListener) {
        // The listener is stored first because platFormAdStart and every later callback read this
        // field.
        mDnSplashProxyListener = dnSplashProxyListener;
        // initGroMoreData sets mActivity, mPositionId and mObvaDexAd, which the init and load
        // steps below rely on.
        initGroMoreData(activity, obvaDexAD, groMoreAd);
        platFormAdStart(mDnSplashProxyListener, mAggregate, 2);
        // 初始化聚合sdk
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            // The flag is true only when mDownLoadTip equals HAS_DOWNLOAD_TIPS_YES; any other
            // value, null included, passes false.
            DnGroMoreInit.init(mActivity, true, mAppId);
        } else {
            DnGroMoreInit.init(mActivity, false, mAppId);
        }
        // 1.判断远程配置是否拉取成功
        if (TTMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.dPrint("GroMore SplashAd configLoadSuccess and load ad");
            // With the config already present, the load starts here directly and
            // mSettingConfigCallback is never registered.
            loadAndShowAd();
        } else {
            //设置 config 更新监听，在config更新后进行广告加载
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Held in a field so that the same instance is passed to both registerConfigCallback and
     * unregisterConfigCallback.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.dPrint("GroMore SplashAd start load ad，load ad in config callback ");
            loadAndShowAd();
        }
    };

    //解绑
    private void unregisterConfigCallback() {
        // Called from the success, failure and timeout paths, including when the config was ready
        // and this callback was never registered.
        if (mSettingConfigCallback != null) {
            TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

}
