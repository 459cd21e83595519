/*
 * Preloads a splash ad from the ad platform reached through TTAdManagerHolder and holds it until
 * show() puts it on screen. loadSplashAd stores the proxy listener and runs initDnData, then
 * reports the start and initialises the platform SDK; when that succeeds, preLoadSplash sends the
 * request. A successful load keeps the ad in mTtSplashAd, and a later show() clears the host
 * container, attaches the ad's view and wires its interaction callbacks. Every outcome is reported
 * through base-class helpers with the stored listener, and the flags mIsHaveError and mIsHaveShow
 * decide which error reports are sent.
 */
package com.obvadex.ads.mediation.v2.csj.splash;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 穿山甲平台开屏对象
 */
public class DnCsjPreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * Set at the start of loadSplashAd and read by every callback, including the SDK callbacks
     * that fire long after loading.
     */
    private DnSplashPreLoadProxyListener mDnSplashPreLoadProxyListener;
    /**
     * Null until onSplashAdLoad fires, so show() does nothing if it is called before a successful
     * load.
     */
    private TTSplashAd mTtSplashAd;

    /**
     * 穿山甲SDK 开屏预加载
     */
    private void preLoadSplash(){
        // Asks for the slot mPositionId with a fixed 1080x1920 accepted image size, and deep-link
        // support taken from the global config.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(ObvaDexSdkConfig.getInstance().supportDeepLink)
                .setImageAcceptedSize(1080,1920)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        TTAdManagerHolder.get().createAdNative(mActivity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                // On a first failure, meaning no earlier error and no load yet, only the platform
                // report goes out, with 1,1, and the error flag is set, so the outer listener gets
                // no splashError. Any later error, or an error after a load has set mIsHaveShow,
                // is reported with 1,2 and also passed on through splashError.
                DnLogUtils.dPrint("CSJ SplashAdPreLoad load fail errMsg, "+errMsg);
                //在预加载阶段
                if(!mIsHaveError && !mIsHaveShow){
                    //平台请求广告加载失败
                    mIsHaveError = true;
                    platFormAdError(mDnSplashPreLoadProxyListener,mDataBean,1,1, errCode, errMsg);
                }else{
                    //加载广告失败
                    platFormAdError(mDnSplashPreLoadProxyListener,mDataBean,1,2, errCode, errMsg);
                    //外层加载失败
                    splashError(mDnSplashPreLoadProxyListener,errCode, errMsg);

                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // mIsHaveShow is set here at load time, not only at exposure, so any error after
                // this point takes the else branch of onError.
                DnLogUtils.dPrint("CSJ SplashAdPreLoad load success splashAdLoad");
                //加载广告成功
                mIsHaveShow = true;
                //平台请求广告加载成功
                platFormAdSuccess(mDnSplashPreLoadProxyListener,mDataBean, 1);
                // Stored before splashAdLoad so that a show() called from within that outer
                // callback finds the ad.
                mTtSplashAd = ad;
                //外层加载成功
                splashAdLoad(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onTimeout() {
                DnLogUtils.dPrint("CSJ SplashAdPreLoad load timeout");
                // Reports a timeout only if no error was flagged earlier; for example, a first
                // onError followed by a timeout sends no second report. Unlike onError, it ignores
                // mIsHaveShow.
                if(!mIsHaveError) {
                    //请求超时
                    mIsHaveError = true;
                    //平台请求广告加载失败
                    platFormAdError(mDnSplashPreLoadProxyListener,mDataBean,1,1, DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                    //外层加载失败
                    splashError(mDnSplashPreLoadProxyListener, DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                }
            }
        }, mRequestAdTimeOut);
    }

    /**
     * loadSplash 开屏加载
     */
    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object extraInfo, DnSplashPreLoadProxyListener dpSplashPreLoadProxyListener) {
        // Assigned first because the reporting calls below and every later callback read it.
        mDnSplashPreLoadProxyListener = dpSplashPreLoadProxyListener;
        // Runs before anything below reads mDataBean, mActivity, mAppId or mDownLoadTip.
        initDnData(activity, obvaDexAd, extraInfo);

        //平台请求广告开始
        platFormAdStart(mDnSplashPreLoadProxyListener, mDataBean, 1);

        DnLogUtils.dPrint("SplashAd preload Begin execute CSJ init method");

        // Only this exact string passes true to doInit; null or any other value passes false. The
        // two branches are otherwise the same.
        if("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)){
            TTAdManagerHolder.doInit(mActivity, mAppId, true, new DnCsjInitListener() {
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("SplashAd preload CSJ init success");
                    //预加载
                    preLoadSplash();
                }

                @Override
                public void initFail(String errMsg) {
                    // An init failure produces only the platform report; preLoadSplash never runs
                    // and splashError is not called.
                    DnLogUtils.dPrint("SplashAd preload CSJ init fail, reason is:"+errMsg);
                    //平台请求广告加载失败
                    platFormAdError(mDnSplashPreLoadProxyListener,mDataBean,1,1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
            });
        }else{
            TTAdManagerHolder.doInit(mActivity, mAppId, false, new DnCsjInitListener() {
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("SplashAd preload CSJ init success");
                    //预加载
                    preLoadSplash();
                }

                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("SplashAd preload CSJ init fail, reason is:"+errMsg);
                    //平台请求广告加载失败
                    platFormAdError(mDnSplashPreLoadProxyListener,mDataBean,1,1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
            });
        }
    }

    /**
     * 开屏展示
     */
    @Override
    public void show() {
        DnLogUtils.dPrint("CSJ SplashAdPreLoad call show method");
        // Both a missing load and a failed load leave this null, so the call falls through
        // silently.
        if(mTtSplashAd!=null){
            //设置开屏广告互动监听回调
            mTtSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    DnLogUtils.dPrint("CSJ SplashAdPreLoad click event");
                    splashClick(mDnSplashPreLoadProxyListener);
                }

                @Override
                public void onAdShow(View view, int type) {
                    // Exposure builds a DnUnionBean from the request fields with platform type "1"
                    // and reports it with status 10.
                    DnLogUtils.dPrint("CSJ SplashAdPreLoad exposure event");
                    //外层展示结果
                    mIsHaveShow = true;
                    splashExposure(mDnSplashPreLoadProxyListener);

                    DnUnionBean mUnionBean = new DnUnionBean();
                    mUnionBean.setPositionId(mCodeId);
                    mUnionBean.setAppId(mAppId);
                    mUnionBean.setCurrentPostionId(mPositionId);
                    mUnionBean.setReqId(mReqid);
                    mUnionBean.setPlatFormType("1");
                    splashStatus(mDnSplashPreLoadProxyListener, mUnionBean, 10);
                }

                @Override
                public void onAdSkip() {
                    // Skipping and running out the countdown both end in the same dismissed
                    // report.
                    DnLogUtils.dPrint("CSJ SplashAdPreLoad dismiss event onAdSkip");
                    splashDismissed(mDnSplashPreLoadProxyListener);
                }

                @Override
                public void onAdTimeOver() {
                    DnLogUtils.dPrint("CSJ SplashAdPreLoad dismiss event AdTimeOver");
                    splashDismissed(mDnSplashPreLoadProxyListener);
                }

            });

            //清空容器后插入开屏view
            mObvaDexAd.getView().removeAllViews();
            // The container is cleared just before this, so calling show() again replaces the view
            // instead of stacking a second one.
            mObvaDexAd.getView().addView(mTtSplashAd.getSplashView());
            //如果是自定义SkipView，进行倒计时
            if (mObvaDexAd.getSkipView() != null) {
                // With a custom skip view supplied, the SDK's own countdown is turned off.
                mTtSplashAd.setNotAllowSdkCountdown();
            }

            //开屏展示
            splashShow(mDnSplashPreLoadProxyListener);
            // splashShow is reported once the view is attached, before the SDK's onAdShow exposure
            // callback.
            DnLogUtils.dPrint("CSJ SplashAdPreLoad onAdShow event");

        }


    }


}
