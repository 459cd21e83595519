/*
 * Loads a splash ad from the ad platform and displays it in the same step, with no separate show
 * call. loadAndShowSplashAd stores the proxy listener, runs initDnData, reports the start and
 * initialises the platform SDK; when that succeeds, showTtSplash sends the request. On load the
 * ad's view goes straight into the host container and its interaction callbacks are wired there.
 * Error handling follows the same two-flag scheme as the preload variant, except that mIsHaveShow
 * is set only on exposure.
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
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 穿山甲平台开屏对象
 */
public class DnCsjSplash extends DnBaseSplashAd {

    /**
     * Set at the start of loadAndShowSplashAd and used by every reporting call in the SDK
     * callbacks.
     */
    private DnSplashProxyListener mDnSplashProxyListener;

    /**
     * 穿山甲开屏广告
     */
    private void showTtSplash() {
        // Same request shape as the preload path: slot mPositionId, 1080x1920 image size,
        // deep-link flag from config.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(ObvaDexSdkConfig.getInstance().supportDeepLink)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        TTAdManagerHolder.get().createAdNative(mActivity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                DnLogUtils.dPrint("CSJ SplashAd load fail errMsg, " + errMsg);
                // mIsHaveShow is set only in onAdShow here, so an error after a load but before
                // exposure still counts as a first failure if no error was flagged earlier.
                if (!mIsHaveError && !mIsHaveShow) {
                    //平台请求广告加载失败
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, errCode, errMsg);
                } else {
                    //加载广告失败
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 2, errCode, errMsg);
                    //外层加载失败
                    splashError(mDnSplashProxyListener, errCode, errMsg);

                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                DnLogUtils.dPrint("CSJ SplashAd load success splashAdLoad");
                // A null ad is reported straight to the outer listener with code 1000; no platform
                // report is made and mIsHaveError is left unchanged.
                if (ad != null) {
                    //外层请求加载成功
                    splashAdLoad(mDnSplashProxyListener);

                    //将开屏view插入跳转页面
                    mObvaDexAd.getView().addView(ad.getSplashView());
                    //平台请求广告加载成功
                    platFormAdSuccess(mDnSplashProxyListener, mDataBean, 1);
                    //如果是自定义SkipView，进行倒计时
                    if (mObvaDexAd.getSkipView() != null) {
                        // A custom skip view turns off the SDK countdown, as in the preload path.
                        ad.setNotAllowSdkCountdown();
                    }
                    // splashShow is reported before the interaction listener is registered on the
                    // ad.
                    splashShow(mDnSplashProxyListener);
                    //设置开屏广告互动监听回调
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            DnLogUtils.dPrint("CSJ SplashAd click event");
                            splashClick(mDnSplashProxyListener);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // Exposure sets mIsHaveShow, so any later onError takes the else
                            // branch, then reports a DnUnionBean with platform type "1" and status
                            // 10.
                            DnLogUtils.dPrint("CSJ SplashAd exposure event");
                            //加载广告成功
                            mIsHaveShow = true;
                            //外层展示结果
                            splashExposure(mDnSplashProxyListener);

                            DnUnionBean mUnionBean = new DnUnionBean();
                            mUnionBean.setPositionId(mCodeId);
                            mUnionBean.setAppId(mAppId);
                            mUnionBean.setCurrentPostionId(mPositionId);
                            mUnionBean.setReqId(mReqid);
                            mUnionBean.setPlatFormType("1");
                            splashStatus(mDnSplashProxyListener, mUnionBean, 10);
                        }

                        @Override
                        public void onAdSkip() {
                            DnLogUtils.dPrint("CSJ SplashAd dismiss event AdSkip");
                            // Skip and time-over both map to splashDismissed.
                            splashDismissed(mDnSplashProxyListener);
                        }

                        @Override
                        public void onAdTimeOver() {
                            DnLogUtils.dPrint("CSJ SplashAd dismiss event AdTimeOver");
                            splashDismissed(mDnSplashProxyListener);
                        }
                    });
                } else {
                    splashError(mDnSplashProxyListener, 1000, "没有获取到对应平台的开屏对象，请检查是否添加SDK要求添加的aar文件");
                }
            }

            @Override
            public void onTimeout() {
                DnLogUtils.dPrint("CSJ SplashAd load timeout");
                // A timeout is reported at most once and is dropped if an error was flagged
                // earlier.
                if (!mIsHaveError) {
                    //平台请求广告超时
                    mIsHaveError = true;
                    //平台请求广告加载失败
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                    //外层加载失败
                    splashError(mDnSplashProxyListener, DnCMInfo.AdErrorCode.TIMEOUT, "广告请求超时!");
                }
            }
        }, mRequestAdTimeOut);
    }

    /**
     * 开屏加载和展示
     */
    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object extraInfo, DnSplashProxyListener dpSplashProxyListener) {
        mDnSplashProxyListener = dpSplashProxyListener;
        initDnData(activity, obvaDexAd, extraInfo);

        //平台请求广告开始
        platFormAdStart(mDnSplashProxyListener, mDataBean, 1);

        DnLogUtils.dPrint("SplashAd Begin execute CSJ init method");

        // Only this exact string passes true to doInit; the two branches otherwise match.
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            TTAdManagerHolder.doInit(mActivity, mAppId, true, new DnCsjInitListener() {
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("SplashAd CSJ init success");
                    showTtSplash();
                }

                @Override
                public void initFail(String errMsg) {
                    // An init failure produces only the platform report; showTtSplash never runs
                    // and splashError is not called.
                    DnLogUtils.dPrint("SplashAd CSJ init fail，errMsg:" + errMsg);
                    //平台请求广告加载失败
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
            });
        } else {
            TTAdManagerHolder.doInit(mActivity, mAppId, false, new DnCsjInitListener() {
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("SplashAd CSJ init success");
                    showTtSplash();
                }

                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("SplashAd CSJ init fail，errMsg:" + errMsg);
                    //平台请求广告加载失败
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
            });
        }
    }
}
