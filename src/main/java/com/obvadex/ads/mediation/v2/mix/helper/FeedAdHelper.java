/*
 * Runs a native feed request for one ad position in the same way as the banner helper. It passes
 * style code 6 to the inherited checkUserId and uses a DnFeedAdProxyListener that reports back to
 * this helper. Init and config failures reach the caller's listener as errors, and loadBaseAd
 * either loads through a class created by name or reports NOAD. onError hands OBVADEX failures on
 * to loadUnionAd. The inherited mMediationType decides how onError and onSuccess react.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseFeedAd;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * Feed帮助类，创建DnFeedAdProxyListener代理对象。
 *
 */
public class FeedAdHelper extends DnBaseHelper implements DnAdListener {

    /**
     *  创建DnFeedAdProxyListener代理对象。
     *  封装DoNewsNativesListener业务接口为DnFeedAdProxyListener代理对象！
     */
    public void showFeedAd(Activity activity, ObvaDexAD obvaDexAd, ObvaDexAdNative.ObvaDexNativesListener obvaDexNativesListener){
        // Stored first, because every failure path here reaches the caller only through this
        // field.
        mFeedAdProxyListener = new DnFeedAdProxyListener(obvaDexNativesListener, obvaDexAd.getPositionId(), this);
        int adStyle = 6;
        checkUserId(activity,obvaDexAd,adStyle);
    }

    @Override
    public void initFail(DnErrorInfo info) {
        // A null info still reaches the caller, as code 0 with a null message.
        int errorCode = 0;
        String errorMsg = null;
        if(info != null){
            errorCode = info.getCode();
            errorMsg = info.getMessage();
        }
        if(mFeedAdProxyListener != null){
            mFeedAdProxyListener.onAdError(errorCode,errorMsg);
        }
    }

    //获取广告配置参数失败
    @Override
    public void loadAdConfigFail(DnErrorInfo info) {
        // info must be non-null, since its message is read here before any check.
        DnLogUtils.dPrint("Feed request ad config params fail ,errMsg is:" + info.getMessage());
        if (mFeedAdProxyListener != null) {
            mFeedAdProxyListener.onAdError(info.getCode(), info.getMessage());
        }
    }

    @Override
    public void loadBaseAd() {
        if(ObvaDexSdkConfig.getInstance().baseSdkEnabled){
            // Marked "ZK" before loading, so callbacks from this load match the ZK case in
            // onSuccess and skip loadUnionAd in onError.
            mMediationType = "ZK";
            mDnBaseFeedAd = (DnBaseFeedAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.feed.DnObvaDexFeed");
            // null goes in as the third argument and the proxy as the listener.
            mDnBaseFeedAd.loadFeedAd(mActivity, mObvaDexAd, null, mFeedAdProxyListener);

        }else{
            if (mFeedAdProxyListener != null) {
                // With the base SDK disabled, the request ends here with NOAD.
                mFeedAdProxyListener.onAdError(DnCMInfo.AdErrorCode.NOAD, "SDK服务器返回的数据列表数据为空!");
            }
        }
    }

    @Override
    public void onError(int errorCode, String errMsg) {
        this.mErrorCode = errorCode;
        this.mErrorMsg = errMsg;
        // Only OBVADEX failures start loadUnionAd; every other type just records the error.
        // mMediationType must be non-null here.
        if(mMediationType.equals("OBVADEX")){
            DnLogUtils.dPrint("FeedAd load fail，begin waterfall，error reason is ：" +
                    "errcode:" + errorCode + "，errMsg: " + errMsg);
            loadUnionAd();
        }

    }

    @Override
    public void onSuccess() {
        // Only OBVADEX and ZK are logged; other types pass silently.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("FeedAd load success，time：" + System.currentTimeMillis());
                break;

            case "ZK":
                DnLogUtils.dPrint("Base FeedAd load success，time：" + System.currentTimeMillis());
                break;
        }

    }

}
