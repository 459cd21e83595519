/*
 * Loads and shows a splash ad through ADSDK for the mediation layer, and passes each SDK callback
 * on to the DnSplashProxyListener held for the request. loadAndShowSplashAd stores the listener,
 * passes the activity, ad and config to initDnData and reports a platform start. It then calls
 * loadAd directly when the shared optSdkReady flag is set, or initializes ADSDK first and loads
 * only on success. loadAd builds an AdRequest from the position, ad container, timeout and a JSON
 * report payload. Its listener maps load, exposure, show, click, dismiss, error and status events
 * onto the base-class report methods, and the flags mIsHaveShow and mIsHaveError, shared between
 * callbacks, decide how an error is reported.
 */
package com.obvadex.ads.mediation.v2.opt.splash;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

/**
 * 开屏广告<br/>
 */
public class DnOptSplash extends DnBaseSplashAd {

    /**
     * Every report in this class goes to this listener. It is reassigned at the start of each
     * loadAndShowSplashAd call, so a later call also redirects callbacks still pending from an
     * earlier request.
     */
    private DnSplashProxyListener mDnSplashProxyListener;


    /**
     * The parameter listener is stored in the field first because both the init callbacks and the
     * ad callbacks read the field, not the parameter.
     */
    @Override
    public void loadAndShowSplashAd(Activity activity, final ObvaDexAD obvaDexAD, Object
            config,
                                    final DnSplashProxyListener dnSplashProxyListener) {
        mDnSplashProxyListener = dnSplashProxyListener;
        initDnData(activity, obvaDexAD, config);
        // The start is reported before SDK readiness is checked, so it is sent even when
        // initialization later fails.
        platFormAdStart(mDnSplashProxyListener, mDataBean, 1);
        // optSdkReady lives in the ObvaDexSdkConfig singleton, so once any init succeeds, later
        // requests skip straight to loadAd.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("Opt SplashAd not init, need call init method again");
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errorCode, String errMsg) {

                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH SplashAd initFail，errMsg" + errMsg);
                    } else if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ SplashAd initFail，errMsg" + errMsg);
                    } else {
                        DnLogUtils.dPrint("OptKS SplashAd initFail，errMsg" + errMsg);
                    }
                    // Leaving the flag false makes the next request try initialization again.
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    // Init failure goes only to platFormAdError and no load is attempted;
                    // splashError is not called, so the listener gets no splash error callback on
                    // this path.
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1,
                            1, errorCode, errMsg);

                }

                @Override
                public void initSuccess() {

                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH SplashAd initSuccess");
                    } else if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ SplashAd initSuccess");
                    } else {
                        DnLogUtils.dPrint("OptKS SplashAd initSuccess");
                    }
                    // The flag is set and postInit runs before loadAd, so the request runs
                    // against an initialized SDK.
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    ObvaDexSdkConfig.getInstance().postInit();
                    loadAd();

                }
            });
        } else {
            loadAd();
        }
    }


    /**
     * 加载广告
     */
    private void loadAd() {

        // When the payload is null, adData stays null and is passed to the request as is.
        JSONArray dataJson = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        String adData = null;
        if (dataJson != null) {
            adData = dataJson.toString();
        }

        // The code id comes from mObvaDexAd.getPositionId(), while the payload above uses
        // mPositionId. The splash is placed in the view from getView(), and mRequestAdTimeOut is
        // the request timeout.
        ADSDK.loadSplashAd(new AdRequest.Builder(mActivity).setCodeId(mObvaDexAd.getPositionId()).setAdData(adData).setAdContainer(mObvaDexAd.getView()).setTimeout(mRequestAdTimeOut).build(), new SplashAdListener() {


            /**
             * 广告点击
             */
            @Override
            public void onAdClicked
            () {

                // A click counts as shown, so any error that arrives after it takes the repeat
                // path in onAdError.
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd click event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd click event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd click event");
                }
                splashClick(mDnSplashProxyListener);
            }

            /**
             * 消失
             */
            @Override
            public void onAdDismissed() {

                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd dismiss event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd dismiss event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd dismiss event");
                }

                splashDismissed(mDnSplashProxyListener);
            }

            /**
             * 加载广告异常回调
             */
            @Override
            public void onAdError(AdError error) {

                // A null error is still reported, with code 0 and an empty message.
                int errorCode = 0;
                String errMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errMsg = error.getErrorMessage();
                }

                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd load fail:" + errMsg);
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd load fail:" + errMsg);
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd load fail:" + errMsg);
                }
                // Only the first error that comes before any show, exposure or click is reported
                // with code 1. For example, a second error, or one after onAdShow, is reported
                // with code 2 and is also forwarded through splashError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, errorCode, errMsg);
                } else {
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 2, errorCode, errMsg);
                    //重复异常或展示后异常
                    splashError(mDnSplashProxyListener, errorCode, errMsg);
                }
            }

            /**
             * 广告曝光
             */
            @Override
            public void onAdExposure() {

                // Exposure also marks the ad as shown before it reports.
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd exposure event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd exposure event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd exposure event");
                }
                splashExposure(mDnSplashProxyListener);
                // Builds a status report from the request ids with platform type "4" and sends it
                // with status 10.
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setCurrentPostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("4");
                splashStatus(mDnSplashProxyListener, unionBean, 10);

            }

            /**
             * 加载成功
             */
            @Override
            public void onAdLoaded() {

                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd AdLoaded");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd AdLoaded");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd AdLoaded");
                }
                // Success is reported to the platform before splashAdLoad notifies the listener.
                platFormAdSuccess(mDnSplashProxyListener, mDataBean, 1);
                splashAdLoad(mDnSplashProxyListener);
            }

            /**
             * 展示页面
             */
            @Override
            public void onAdShow() {

                // Sets mIsHaveShow, as onAdExposure and onAdClicked do, so later errors take the
                // repeat path.
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd show event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd show event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd show event");
                }
                splashShow(mDnSplashProxyListener);
            }

            @Override
            public void onAdStatus(int action, Object data) {

                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd onAdStatus:" + action);
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd onAdStatus:" + action);
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd onAdStatus:" + action);
                }
                // Only actions 90 and 100 are forwarded, as report types 1 and 2; other actions
                // are only logged. data.toString() is called without a null check, so these two
                // actions expect non-null data.
                if (action == 90) {
                    DnLogUtils.dPrint("Opt SplashAd disPlay data");
                    if (mDnSplashProxyListener != null) {
                        mDnSplashProxyListener.optDataReport(data.toString(), 1);
                    }
                } else if (action == 100) {
                    DnLogUtils.dPrint("Opt SplashAd clickData");
                    if (mDnSplashProxyListener != null) {
                        mDnSplashProxyListener.optDataReport(data.toString(), 2);
                    }
                }
            }
        });
    }
}
