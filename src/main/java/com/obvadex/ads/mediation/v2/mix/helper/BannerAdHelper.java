/*
 * Runs a banner request for one ad position. showBannerAd wraps the caller's listener in a
 * DnBannerProxyListener that points back to this helper, then hands off to the inherited
 * checkUserId with style code 4. The DnAdListener callbacks steer what follows through the
 * inherited field mMediationType. Init and config failures go straight to the caller as errors,
 * and loadBaseAd either loads through a class created by name or reports NOAD. onError records the
 * error and, only for OBVADEX, moves on to loadUnionAd, while onSuccess only logs.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * Banner帮助类，创建DnBannerProxyListener代理对象。
 *
 */
public class BannerAdHelper extends DnBaseHelper implements DnAdListener {

    /**
     * 创建DnBannerProxyListener代理对象。
     * 封装DoNewsBannerADListener业务接口为DnBannerProxyListener代理对象！
     */
    public void showBannerAd(Activity activity, ObvaDexAD obvaDexAd, ObvaDexAdNative.ObvaDexBannerADListener obvaDexBannerADListener) {
        // The proxy is stored before checkUserId runs, since the failure callbacks below reach the
        // caller only through this field and only when it is non-null.
        mDnBannerProxyListener = new DnBannerProxyListener(obvaDexBannerADListener, obvaDexAd.getPositionId(), this);
        int adStyle = 4;
        checkUserId(activity, obvaDexAd, adStyle);
    }


    @Override
    public void initFail(DnErrorInfo info) {
        // With a null info the caller still gets an error, with code 0 and a null message.
        int errorCode = 0;
        String errorMsg = null;
        if(info != null){
            errorCode = info.getCode();
            errorMsg = info.getMessage();
        }
        if(mDnBannerProxyListener != null){
            mDnBannerProxyListener.onAdError(errorCode,errorMsg);
        }
    }

    //获取广告配置参数失败
    @Override
    public void loadAdConfigFail(DnErrorInfo info) {
        // This expects a non-null info. Unlike initFail, there is no fallback to code 0.
        DnLogUtils.dPrint("Banner request ad config params fail ,errMsg is:" + info.getMessage());
        if (mDnBannerProxyListener != null) {
            mDnBannerProxyListener.onAdError(info.getCode(), info.getMessage());
        }
    }

    @Override
    public void loadBaseAd() {
        if(ObvaDexSdkConfig.getInstance().baseSdkEnabled){
            // Set before the load starts, so any onError or onSuccess raised by this load is
            // routed under "ZK", for which onError does nothing.
            mMediationType = "ZK";
            // The class is created by name through DnReflectUtils and cast; null is passed as the
            // third argument and the same proxy is passed as the listener.
            mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.banner.DnObvadexBanner");
            mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, null, mDnBannerProxyListener);
        }else{
            if (mDnBannerProxyListener != null) {
                // With the base SDK switched off, the request ends here and the caller gets NOAD.
                mDnBannerProxyListener.onAdError(DnCMInfo.AdErrorCode.NOAD, "SDK服务器返回的数据列表数据为空!");
            }
        }
    }

    @Override
    public void onError(int errorCode, String errMsg) {
        this.mErrorCode = errorCode;
        this.mErrorMsg = errMsg;
        // Switching on a String requires mMediationType to be non-null. Only a OBVADEX failure
        // falls through to loadUnionAd. GROMORE and OPT_GROMORE failures are only logged, and "ZK"
        // does nothing here.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("BannerAd load fail，begin waterfall，error reason is ：" +
                        "errcode:" + errorCode + "，errMsg: " + errMsg);
                loadUnionAd();
                break;

            case "GROMORE":
                DnLogUtils.dPrint("GroMore BannerAd load fail，error reason is ：" +
                        "errcode:" + errorCode + "，errMsg: " + errMsg);
                break;

            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore BannerAd load fail，error reason is ：" +
                        "errcode:" + errorCode + "，errMsg: " + errMsg);
                break;

            default:
                break;
        }

    }

    @Override
    public void onSuccess() {
        // Every named type logs the current time and an unknown type is ignored; as in onError,
        // mMediationType must be non-null.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("DnSdk BannerAd load success，time：" + System.currentTimeMillis());
                break;

            case "GROMORE":
                DnLogUtils.dPrint("GroMore bannerAd load success ，time：" + System.currentTimeMillis());
                break;

            case "ZK":
                DnLogUtils.dPrint("Base Banner bannerAd success，time：" + System.currentTimeMillis());
                break;

            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore bannerAd load success，time：" + System.currentTimeMillis());
                break;

            default:
                break;
        }
    }

}
