/*
 * Loads and shows a splash ad in one step, with no separate show call. loadSplashAd wraps the
 * caller's listener in a DnSplashProxyListener and starts checkUserId with type 1. The overridden
 * DnBaseHelper hooks then either fail at once through that proxy or hand the work to a base SDK
 * splash class built by reflection. onError records the failure and goes on to loadUnionAd only
 * for the OBVADEX type, while onSuccess only logs. mMediationType, set before loading, picks the
 * branch in each result callback.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 开屏辅助类
 */
public class SplashHelper extends DnBaseHelper implements DnAdListener {

    //创建开屏回调代理，校验用户后开始加载（类型 1）
    public void loadSplashAd(Activity activity, ObvaDexAD dnAdInfoBean, ObvaDexAdNative.SplashListener splashListener) {
        // The proxy is created before checkUserId so the failure hooks, which null-check it, can
        // report through it.
        mSplashProxyListener = new DnSplashProxyListener(splashListener, dnAdInfoBean.getPositionId(), this);

        checkUserId(activity, dnAdInfoBean, 1);
    }

    @Override
    public void loadBaseAd() {
        // When the base SDK is disabled, the caller gets an immediate NOAD error and no class is
        // built by reflection.
        if (ObvaDexSdkConfig.getInstance().baseSdkEnabled) {
                mMediationType = "ZK";
                // The class is created from its fully qualified name, so the cast needs that class
                // to be a DnBaseSplashAd.
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.splash.DnObvaDexSplash");
                // Results reach mSplashProxyListener. This helper keeps no ready flag and has no
                // show method of its own.
                mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, null, mSplashProxyListener);
        } else {
            //base ad disAble, base ad数据为空
            if (null != mSplashProxyListener) {
                mSplashProxyListener.onAdError(DnCMInfo.AdErrorCode.NOAD,
                        "SDK服务器返回的数据列表数据为空!");
            }
        }
    }


    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        // When dnErrorInfo is null, code 0 and a null message still reach the listener.
        String errMsg = null;
        int errCode = 0;
        if (dnErrorInfo != null) {
            errCode = dnErrorInfo.getCode();
            errMsg = dnErrorInfo.getMessage();
        }
        //Sdk初始化失败，通知回调
        if (null != mSplashProxyListener) {
            mSplashProxyListener.onAdError(errCode, errMsg);
        }
    }


    @Override
    public void loadAdConfigFail(DnErrorInfo dnErrorInfo) {
        // dnErrorInfo is dereferenced here, so callers must pass a non-null value.
        DnLogUtils.dPrint("Splash request ad config params fail ,errMsg is:" + dnErrorInfo.getMessage());
        //广告配置接口参数错误
        if (null != mSplashProxyListener) {
            mSplashProxyListener.onAdError(dnErrorInfo.getCode(), dnErrorInfo.getMessage());
        }
    }



    @Override
    public void onError(int errCode, String errMsg) {
        // The failure is stored before branching, so the last error is kept on the helper for
        // every type.
        mErrorCode = errCode;
        mErrorMsg = errMsg;
        // mMediationType must be non-null, because a switch on a null String throws. Only OBVADEX
        // continues the waterfall.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("SplashAd load fail，begin waterfall,error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                loadUnionAd(); //继续瀑布流
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore SplashAd load fail，error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);

                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("GroMore SplashAd load fail,error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                break;

        }
    }


    @Override
    public void onSuccess() {
        // This only logs the source and the time. Unlike the preload and reward helpers, it does
        // not set preLoadSuccess, and an unlisted type reaches default and logs nothing.
        switch (mMediationType) {
            case "ZK":
                DnLogUtils.dPrint("Base splashAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("SplashAd load success，time：" + System.currentTimeMillis());
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore splashAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore splashAd load success ，time：" + System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

}
