/*
 * Loads an interstitial through ADSDK for a direct slot and forwards its callbacks to the
 * DnInterstitialProxyListener through the base-class helpers. It passes mDataBean and the constant
 * 1 where the GroMore variant uses mAggregate and 2. loadInterstitialAd fills base fields with
 * initDnData and reports the start. It runs ADSDK.init first when the shared optSdkReady flag is
 * false and otherwise calls showInterstitial directly, which builds the AdRequest and registers
 * the listener. Each log line picks its tag from mAdType: 11 gives one tag and any other value
 * gives the other.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

public class DnOptInterstitial extends DnBaseInterstitialAd {
    /**
     * Stored so that ADSDK callbacks, which arrive after loadInterstitialAd returns, can still
     * notify the proxy.
     */
    private DnInterstitialProxyListener mDnInterstitialProxyListener;

    @Override
    public void loadInterstitialAd(Activity activity,
                                   ObvaDexAD obvaDexAD,
                                   Object config, int loadType,
                                   DnInterstitialProxyListener listener) {
        mDnInterstitialProxyListener = listener;
        mLoadType = loadType;
        // initDnData runs before the first read of mDataBean, mActivity or the ids below.
        initDnData(activity, obvaDexAD, config);
        //聚合广告请求时调用
        platFormAdStart(mDnInterstitialProxyListener, mDataBean, 1);
        //初始化判断
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("OptInterstitial not init, need call init method again");
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errorCode, String errorMsg) {
                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH InterstitialAd initFail，errMsg" + errorMsg);
                    } else {
                        DnLogUtils.dPrint("OptCSJ InterstitialAd initFail，errMsg:" + errorMsg);
                    }
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    //聚合广告初始化失败后调用
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, errorCode, errorMsg);
                }

                @Override
                public void initSuccess() {
                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH InterstitialAd initSuccess");
                    } else {
                        DnLogUtils.dPrint("OptCSJ InterstitialAd initSuccess");
                    }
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
        // mAdType is passed as the type argument, so the info JSON follows the slot type. A null
        // array leaves jsonData null, and setAdData receives that null.
        JSONArray jsonarray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        String jsonData = null;
        if (null != jsonarray) {
            jsonData = jsonarray.toString();
        }
        // The code id comes from mObvaDexAd.getPositionId(), and the accepted size from the base
        // fields mAdWidth and mAdHeight.
        AdRequest adRequest = new AdRequest.Builder(mActivity)
                .setAdData(jsonData)
                .setCodeId(mObvaDexAd.getPositionId())
                .setViewAcceptedWidth(mAdWidth)
                .setViewAcceptedHeight(mAdHeight)
                .build();
        ADSDK.loadInterstitialAd(adRequest, new InterstitialAdListener() {
            @Override
            public void onAdClicked() {
                // Marking the ad as shown on click as well as on exposure makes any later
                // onAdError count as a post-show error.
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd click event");
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd click event");
                }
                interstitialClick(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdDismissed() {
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd close event");
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd close event");
                }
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
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd load fail: errorMsg:" + errorMsg + "_errorCode: " + errorCode);
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd load fail: errorMsg:" + errorMsg + "_errorCode: " + errorCode);
                }
                // Example: a first error before exposure or click sends only platFormAdError(...,
                // 1, 1, ...) and sets mIsHaveError, and interstitialError is not called. A second
                // error, or any error after show, sends (..., 1, 2, ...) and then
                // interstitialError.
                if (!mIsHaveError && !mIsHaveShow) {//初始化之后，展示之前
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, errorCode, errorMsg);
                } else {
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 2, errorCode, errorMsg);
                    interstitialError(mDnInterstitialProxyListener, errorCode, errorMsg);
                }
            }

            @Override
            public void onAdExposure() {
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd exposure event");
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd exposure event");
                }
                // Exposure is forwarded before the status report, and both happen on every
                // exposure callback.
                interstitialExposure(mDnInterstitialProxyListener);
                //上报展示的广告数据
                DnUnionBean mDnUnionBean = new DnUnionBean();
                mDnUnionBean.setPositionId(mCodeId);
                mDnUnionBean.setAppId(mAppId);
                mDnUnionBean.setCurrentPostionId(mPositionId);
                mDnUnionBean.setReqId(mReqid);
                // No ecpm or network ids are known on this path, so mPositionId fills the current
                // position and the GroMore position is left unset. Platform type is "4" here,
                // versus "3" in the GroMore variant, and the report goes to interstitialStatus
                // with status 10.
                mDnUnionBean.setPlatFormType("4");
                interstitialStatus(mDnInterstitialProxyListener, mDnUnionBean, 10);
            }

            @Override
            public void onAdLoaded() {
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd AdLoaded");
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd AdLoaded");
                }
                //聚合广告数据请求成功后调用
                platFormAdSuccess(mDnInterstitialProxyListener, mDataBean, 1);
                interstitialAdLoad(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdShow() {
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd show event");
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd show event");
                }
                interstitialShow(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdStatus(int adStatus, Object object) {
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd onAdStatus: Code：" + adStatus);
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd onAdStatus: Code：" + adStatus);
                }
                // Only statuses 90 and 100 are acted on. The payload's toString() goes to
                // optDataReport with type 1 for 90 and type 2 for 100. Any other status, including
                // 10 and 20, is only logged here.
                if (adStatus == 90) {
                    //展示数据上报
                    DnLogUtils.dPrint("Opt InterstitialAd displayData");
                    if (null != mDnInterstitialProxyListener) {
                        mDnInterstitialProxyListener.optDataReport(object.toString(), 1);
                    }
                } else if (adStatus == 100) {
                    //点击数据上报
                    DnLogUtils.dPrint("Opt InterstitialAd clickData");
                    if (null != mDnInterstitialProxyListener) {
                        mDnInterstitialProxyListener.optDataReport(object.toString(), 2);
                    }
                }
            }
        });
    }

}
