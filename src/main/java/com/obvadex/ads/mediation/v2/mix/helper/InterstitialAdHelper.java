/*
 * Runs an interstitial request for one ad position. showInterstitialAd wraps the caller's listener
 * in a DnInterstitialProxyListener that refers back to this helper, and passes style code 7 to the
 * inherited checkUserId. initFail and loadAdConfigFail pass failures to the caller at once.
 * loadBaseAd either loads through a class created by name, tagging the run as "ZK", or reports
 * NOAD. onError stores the error in the inherited mErrorCode and mErrorMsg and continues to
 * loadUnionAd only for OBVADEX, while onSuccess only logs by type.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 插屏帮助类，创建DnInterstitialProxyListener代理对象。
 *
 */
public class InterstitialAdHelper extends DnBaseHelper implements DnAdListener {

    /**
     *  创建DnInterstitialProxyListener代理对象。
     *  封装DonewsInterstitialADListener业务接口为DnInterstitialProxyListener代理对象！
     */
    public void showInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, ObvaDexAdNative.ObvadexInterstitialADListener obvadexInterstitialADListener){
        // Assigned before checkUserId so the failure callbacks have a listener to report to; while
        // it is null, they skip reporting.
        mDnInterstitialProxyListener = new DnInterstitialProxyListener(obvadexInterstitialADListener, obvaDexAd.getPositionId(), this);
        int adStyle = 7;
        checkUserId(activity,obvaDexAd,adStyle);
    }

    @Override
    public void initFail(DnErrorInfo info) {
        // Defaults used when info is null, so the caller then sees code 0 and a null message.
        int errorCode = 0;
        String errorMsg = null;
        if(info != null){
            errorCode = info.getCode();
            errorMsg = info.getMessage();
        }
        if(mDnInterstitialProxyListener != null){
            mDnInterstitialProxyListener.onAdError(errorCode,errorMsg);
        }
    }

    //获取广告配置参数失败
    @Override
    public void loadAdConfigFail(DnErrorInfo info) {
        // Unlike initFail, info must be non-null here, as its message is read before any check.
        DnLogUtils.dPrint("Interstitial request ad config params fail ,errMsg is:" + info.getMessage());
        if (mDnInterstitialProxyListener != null) {
            mDnInterstitialProxyListener.onAdError(info.getCode(), info.getMessage());
        }
    }

    @Override
    public void loadBaseAd() {
        if(ObvaDexSdkConfig.getInstance().baseSdkEnabled){
            // Set first so that an onError from this load falls into the default case and does not
            // start loadUnionAd.
            mMediationType = "ZK";
            mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.interstitial.DnObvaDexInterstitial");
            // Besides the null third argument, this call takes the fixed int 1 before the proxy
            // listener.
            mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, null, 1, mDnInterstitialProxyListener);
        }else{
            if (mDnInterstitialProxyListener != null) {
                // Reached when the base SDK is disabled; the caller gets NOAD and nothing else is
                // tried here.
                mDnInterstitialProxyListener.onAdError(DnCMInfo.AdErrorCode.NOAD, "SDK服务器返回的数据列表数据为空!");
            }
        }
    }

    @Override
    public void onError(int errorCode, String errMsg) {
        this.mErrorCode = errorCode;
        this.mErrorMsg = errMsg;
        // mMediationType must be non-null for the switch. Only OBVADEX moves on to loadUnionAd;
        // GROMORE and OPT_GROMORE stop at logging, and "ZK" does nothing.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("InterstitialAd load fail，begin waterfall，error reason is ：" +
                        "errcode:" + errorCode + "，errMsg: " + errMsg);
                loadUnionAd();
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore InterstitialAd load fail，error reason is ：" +
                        "errcode:" + errorCode + "，errMsg: " + errMsg);
                break;

            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore InterstitialAd load fail，error reason is ：" +
                        "errcode:" + errorCode + "，errMsg: " + errMsg);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // All four named types log the current time and an unknown one is ignored; mMediationType
        // must be non-null, as a String switch on null throws NullPointerException.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("InterstitialAd load success，time：" + System.currentTimeMillis());
                break;

            case "GROMORE":
                DnLogUtils.dPrint("GroMore interstitialAd load success ，time：" + System.currentTimeMillis());
                break;

            case "ZK":
                DnLogUtils.dPrint("Base interstitial ad load success ，time：" + System.currentTimeMillis());
                break;

            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore interstitialAd load success ，time：" + System.currentTimeMillis());
                break;

            default:
                break;
        }

    }

}
