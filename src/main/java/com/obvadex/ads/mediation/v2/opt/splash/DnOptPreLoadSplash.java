/*
 * Preloads a splash ad through ADSDK and shows it later on request, passing SDK callbacks on to a
 * DnSplashPreLoadProxyListener. loadSplashAd stores the listener, fills base fields with
 * initDnData and reports a start. It then calls loadAd directly, or after ADSDK.init when
 * ObvaDexSdkConfig's optSdkReady flag is false. loadAd keeps the built AdRequest and
 * SplashAdListener in fields because show() passes that same pair to ADSDK.showSplashAd, so
 * preload and display callbacks reach the same handlers. mAdType values 11, 12 and 17 only choose
 * the log prefix; the reports are the same for each.
 */
package com.obvadex.ads.mediation.v2.opt.splash;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

/**
 * 预加载开屏广告
 */
public class DnOptPreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * Null until loadAd runs. show() reuses it, so show has no effect before a load has started.
     */
    private AdRequest mAdRequest;
    private DnSplashPreLoadProxyListener mDnSplashPreLoadProxyListener;
    /**
     * One listener instance serves both preloadSplashAd and showSplashAd, so its flags carry over
     * from loading into display.
     */
    private SplashAdListener mSplashAdListener;

    /**
     * 加载广告
     */
    private void loadAd() {
        // Unlike the GroMore path, the payload is built without base app or base position ids.
        JSONArray jsonArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        String jsonData = null;
        if (jsonArray != null) {
            jsonData = jsonArray.toString();
        }
        mAdRequest = new AdRequest.Builder(mActivity).setCodeId(mObvaDexAd.getPositionId()).setAdData(jsonData)
                .setAdContainer(mObvaDexAd.getView()).setTimeout(mRequestAdTimeOut).build();
        mSplashAdListener = new SplashAdListener() {
            @Override
            public void onAdClicked() {
                //开屏广告点击时调用
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd click event ");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd click event ");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashPreloadAd click event ");
                }
                splashClick(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdDismissed() {
                //开屏广告消失时调用
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd close  event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd close  event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashPreloadAd close  event");
                }
                // There is no dismiss guard here, so every onAdDismissed callback reaches
                // splashDismissed.
                splashDismissed(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                //广告出错时调用
                int code = 0;
                String message = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    // Appending to an empty string turns a null error message into the text
                    // "null". A null adError leaves code 0 and an empty message.
                    message += adError.getErrorMessage();
                }
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd  onNoAD:" + message);
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd  onNoAD:" + message);
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashPreloadAd   onNoAD:" + message);
                }
                // The first error before any load, show, exposure or click is reported only as a
                // stage-1 platform error, with no splashError. Later errors get stage 2 plus
                // splashError. Example: after onAdLoaded has set mIsHaveShow, a failure while
                // showing takes the second branch.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashPreLoadProxyListener, mDataBean, 1, 1, code, message);
                } else {
                    platFormAdError(mDnSplashPreLoadProxyListener, mDataBean, 1, 2, code, message);
                    splashError(mDnSplashPreLoadProxyListener, code, message);
                }
            }

            @Override
            public void onAdExposure() {
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd exposure  event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd exposure  event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashPreloadAd exposure  event");
                }
                splashExposure(mDnSplashPreLoadProxyListener);//广告曝光
                // Only the configured ids are reported here, with mPositionId as the current
                // position and no ecpm. Platform type "4" separates this path from the GroMore
                // one.
                DnUnionBean dnSdkUnionQueryBean = new DnUnionBean();
                dnSdkUnionQueryBean.setPositionId(mCodeId);
                dnSdkUnionQueryBean.setAppId(mAppId);
                dnSdkUnionQueryBean.setCurrentPostionId(mPositionId);
                dnSdkUnionQueryBean.setReqId(mReqid);
                dnSdkUnionQueryBean.setPlatFormType("4");
                splashStatus(mDnSplashPreLoadProxyListener, dnSdkUnionQueryBean, 10);
            }

            @Override
            public void onAdLoaded() {
                //预加载广告
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd load data success  onADLoaded");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd load data success  onADLoaded");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashPreloadAd load data success  onADLoaded");
                }
                // Setting mIsHaveShow on load means any error after a successful preload is
                // treated as stage 2 and reaches splashError.
                mIsHaveShow = true;
                platFormAdSuccess(mDnSplashPreLoadProxyListener, mDataBean, 1);
                splashAdLoad(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdShow() {
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd show  event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd show  event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashPreloadAd show  event:");
                }
                splashShow(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdStatus(int code, Object extraData) {
                //广告自定义事件
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd onAdStatus" + code);
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd onAdStatus" + code);
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashPreloadAd onAdStatus" + code);
                }
                // Only codes 90 (display data, type 1) and 100 (click data, type 2) are forwarded;
                // any other code is only logged.
                if (code == 90) {
                    DnLogUtils.dPrint("Opt SplashAd disPlayData");
                    if (mDnSplashPreLoadProxyListener != null) {
                        mDnSplashPreLoadProxyListener.optDataReport(extraData.toString(), 1);
                    }
                } else if (code == 100) {
                    DnLogUtils.dPrint("Opt Splash clickData");
                    if (mDnSplashPreLoadProxyListener != null) {
                        mDnSplashPreLoadProxyListener.optDataReport(extraData.toString(), 2);
                    }
                }
            }
        };
        // This only preloads the ad; it is displayed only when show() is called.
        ADSDK.preloadSplashAd(mAdRequest, mSplashAdListener);
    }

    /**
     * 加载预开屏广告
     *
     * @param activity                        Activity
     * @param obvadexAD                        ObvaDexAD
     * @param obj                             Object
     * @param dnSplashPreLoadProxyListener DnSplashPreLoadProxyListener
     */
    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvadexAD, Object obj, DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener) {
        // Stored first so the init callbacks and all later ad callbacks report to it.
        mDnSplashPreLoadProxyListener = dnSplashPreLoadProxyListener;
        initDnData(activity, obvadexAD, obj);
        platFormAdStart(mDnSplashPreLoadProxyListener, mDataBean, 1);
        // The shared flag decides whether ADSDK.init must run first; loadAd then runs only from
        // initSuccess.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("Opt SplashPreloadAd not init, need call init method again");
            // 如果没有初始化，需要手动进行初始化
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int code, String msg) {
                    // Here the else branch covers every type other than 11 and 12, while the ad
                    // callbacks log nothing for unknown types.
                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH SplashPreloadAd initFail：" + msg);
                    } else if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ SplashPreloadAd initFail: " + msg);
                    } else {
                        DnLogUtils.dPrint("OptKS SplashPreloadAd initFail: " + msg);
                    }
                    // On failure the flag stays false so a later request retries init. Only a
                    // stage-1 platform error is reported here, and mAdRequest stays null.
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    platFormAdError(mDnSplashPreLoadProxyListener, mDataBean, 1, 1, code, msg);
                }

                @Override
                public void initSuccess() {
                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH SplashPreloadAd initSuccess");
                    } else if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ SplashPreloadAd  initSuccess");
                    } else {
                        DnLogUtils.dPrint("OptKS SplashPreloadAd initSuccess");
                    }
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    // postInit runs after the flag is set and before the load begins.
                    ObvaDexSdkConfig.getInstance().postInit();
                    loadAd();
                }
            });
        } else {
            loadAd();
        }
    }

    @Override
    public void show() {
        // Both fields are set together in loadAd. If init failed or has not finished, show does
        // nothing.
        if (mAdRequest!=null && mSplashAdListener!=null){
            ADSDK.showSplashAd(mAdRequest,mSplashAdListener);
        }
    }
}
