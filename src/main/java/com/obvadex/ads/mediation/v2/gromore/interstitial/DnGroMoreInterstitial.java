/*
 * Wraps a GroMore interstitial ad in the framework's base interstitial class. loadInterstitialAd
 * stores the proxy listener, reads the ad's data through initGroMoreData and initialises the SDK.
 * It then loads at once, or registers a config callback that loads once the SDK config arrives. On
 * a successful load, load type 1 shows the ad immediately; any other type only sets mLoadAdSuccess
 * so a later show() can display it. SDK events are forwarded to the proxy listener through
 * base-class helpers, and closing or a load failure unregisters the config callback and destroys
 * the SDK ad.
 */
package com.obvadex.ads.mediation.v2.gromore.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.gromore.init.DnGroMoreInit;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreVideoOptionUtils;

public class DnGroMoreInterstitial extends DnBaseInterstitialAd implements TTInterstitialAdListener {

    /**
     * Created anew by each loadAd call and null until then, which is why destroy and
     * showInterstitial check it first.
     */
    private TTInterstitialAd mTtInterstitialAd;
    /**
     * Set at the start of loadInterstitialAd; every load, show and event callback below forwards
     * to this listener.
     */
    private DnInterstitialProxyListener mDnInterstitialProxyListener;

    //配置加载是否成功回调
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.dPrint("GroMore InterstitialAd start load ad，load ad in config callback ");
            loadAd();
        }
    };

    /**
     * 销毁插全屏广告
     */
    private void destroy() {
        if (mTtInterstitialAd != null) {
            mTtInterstitialAd.destroy();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Built from the current activity and the GroMore position id read by initGroMoreData.
        mTtInterstitialAd = new TTInterstitialAd(mActivity, mPositionId);
        TTVideoOption ttVideoOption = DnGroMoreVideoOptionUtils.getTTVideoOption();
        // Requests ad style type 1 with the shared video options from DnGroMoreVideoOptionUtils
        // and the width and height from the base class as the image size.
        AdSlot slot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(mAdWidth, mAdHeight)
                .build();
        mTtInterstitialAd.loadAd(slot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                DnLogUtils.d("GroMore InterstitialAd load success");
                platFormAdSuccess(mDnInterstitialProxyListener, mAggregate, 2);
                // This object becomes the ad listener only after a successful load, so show, click
                // and close events start arriving from here on.
                mTtInterstitialAd.setTTAdInterstitialListener(DnGroMoreInterstitial.this);
                // Load type 1 means load and show: the listener is told the ad loaded, the ad is
                // shown at once and a load success is reported. Any other type, for example 2,
                // only sets mLoadAdSuccess, which show() checks later.
                if (mLoadType == 1) {
                    interstitialAdLoad(mDnInterstitialProxyListener);
                    showInterstitial();
                    DnGroMoreReportUtils.interstitialLoadSuccess(mTtInterstitialAd, mCurrentUnionPositionId, mDnInterstitialProxyListener);
                } else {//只加载
                    mLoadAdSuccess = true;
                    interstitialAdLoad(mDnInterstitialProxyListener);
                }
                DnGroMoreReportUtils.interstitialLoadFail(mTtInterstitialAd, mDnInterstitialProxyListener);
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                String message = adError.message;
                int errorCode = adError.code;
                DnLogUtils.e("GroMore InterstitialAd load fail, errCode: " + errorCode + ", " + message);
                // mIsHaveError lets only the first load failure reach the listener; later failures
                // are only logged, since nothing in this class resets the flag.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 1, errorCode, message);
                    interstitialError(mDnInterstitialProxyListener, errorCode, message);
                    DnGroMoreReportUtils.interstitialLoadFail(mTtInterstitialAd, mDnInterstitialProxyListener);
                    // After a failed load the config callback is removed and the SDK ad released,
                    // so the instance does no more work.
                    unregisterConfigCallback();
                    destroy();
                }
            }
        });
    }

    /**
     * 展示插全屏广告
     */
    private void showInterstitial() {
        if (mTtInterstitialAd != null) {
            // After showAd, the eCPM, the winning network's position id and its platform id are
            // read from the SDK ad into base fields, which onInterstitialShow later copies into
            // its DnUnionBean.
            mTtInterstitialAd.showAd(mActivity);
            interstitialShow(mDnInterstitialProxyListener);
            mCurrentEcpm = mTtInterstitialAd.getPreEcpm();
            mCurrentUnionPositionId = mTtInterstitialAd.getAdNetworkRitId();
            mCurrentPlatFormId = mTtInterstitialAd.getAdNetworkPlatformId();
            // The winning network's details go to the listener as a DnGroMoreBean only when a
            // listener was given.
            if (mDnInterstitialProxyListener != null) {
                DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                dnGroMoreBean.setEcpm(mCurrentEcpm);
                dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnInterstitialProxyListener.groMoreCurrentAd(dnGroMoreBean);
            }
            if (mTtInterstitialAd != null) {
                DnLogUtils.dPrint("GroMore Interstitial currentAd platformId: " + mTtInterstitialAd.getAdNetworkPlatformId()
                        + "   currentPositionID：" + mCurrentUnionPositionId + "   currentECPM: " + mCurrentEcpm);
            }
        }
    }

    /**
     * 注销 GroMore 配置回调
     */
    private void unregisterConfigCallback() {
        if (mSettingConfigCallback != null) {
            TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object object, int loadType, DnInterstitialProxyListener dnInterstitialProxyListener) {
        mDnInterstitialProxyListener = dnInterstitialProxyListener;
        //获取该广告的信息
        initGroMoreData(activity, obvaDexAD, object);
        this.mLoadType = loadType;
        platFormAdStart(mDnInterstitialProxyListener, mAggregate, 2);
        // A download tip equal to "HAS_DOWNLOAD_TIPS_YES" initialises the SDK with true; any other
        // value, including null (equals on the literal is null-safe), gives false.
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            DnGroMoreInit.init(mActivity, true, mAppId);
        } else {
            DnGroMoreInit.init(mActivity, false, mAppId);
        }
        //加载广告
        if (TTMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.dPrint("GroMore InterstitialAd configLoadSuccess and load ad ");
            loadAd();
        } else {
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public void onAdLeftApplication() {
        DnLogUtils.dPrint("GroMore InterstitialAd onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        DnLogUtils.dPrint("GroMore InterstitialAd onAdOpened");
    }

    @Override
    public void onInterstitialAdClick() {
        DnLogUtils.dPrint("GroMore InterstitialAd click event");
        interstitialClick(mDnInterstitialProxyListener);
    }

    @Override
    public void onInterstitialClosed() {
        DnLogUtils.dPrint("GroMore InterstitialAd close event");
        // The listener is told of the close first, then the callback is unregistered and the ad
        // destroyed.
        interstitialClosed(mDnInterstitialProxyListener);
        unregisterConfigCallback();
        destroy();
    }

    @Override
    public void onInterstitialShow() {
        DnLogUtils.dPrint("GroMore InterstitialAd exposure event");
        interstitialExposure(mDnInterstitialProxyListener);
        //用于获取广告状态
        DnUnionBean dnUnionBean = new DnUnionBean();
        dnUnionBean.setPositionId(mCodeId);
        dnUnionBean.setAppId(mAppId);
        dnUnionBean.setGroMorePostionId(mPositionId);
        dnUnionBean.setCurrentEcpm(mCurrentEcpm);
        dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
        dnUnionBean.setReqId(mReqid);
        dnUnionBean.setPlatFormType("2");
        interstitialStatus(mDnInterstitialProxyListener, dnUnionBean, 10);
    }

    @Override
    public void onInterstitialShowFail(AdError adError) {
        int errorCode = adError.code;
        String message = adError.message;
        DnLogUtils.dPrint("GroMore InterstitialAd showFail,errCode:" + errorCode + ",errMsg:" + message);
        // A show failure passes 2 as the fourth argument, where a load failure passes 1. It has no
        // mIsHaveError guard, so every show failure is forwarded.
        platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 2, errorCode, message);
        interstitialError(mDnInterstitialProxyListener, errorCode, message);
    }

    @Override
    public void show() {
        //广告加载成功，再展示
        if (mLoadType == 2 && mLoadAdSuccess) {
            showInterstitial();
            DnGroMoreReportUtils.interstitialLoadSuccess(mTtInterstitialAd, mCurrentUnionPositionId, mDnInterstitialProxyListener);
        } else {
            DnLogUtils.dPrint("GroMore Interstitial not load success, please try it again");
        }
    }
}
