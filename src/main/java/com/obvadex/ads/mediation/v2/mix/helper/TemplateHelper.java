/*
 * Loads and displays a feed template ad in one call to the base SDK, with no separate show step.
 * loadTemplateAd wraps the caller's listener in a DnTemplateProxyListener and starts checkUserId
 * with type 5. The overridden DnBaseHelper hooks then report setup failures to that proxy or, in
 * loadBaseAd, hand off to a base SDK template class built by reflection. onError stores the
 * failure and continues the waterfall through loadUnionAd only for the OBVADEX type, while
 * onSuccess only logs. mMediationType, set before loading, decides the branch in each callback.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 信息流模板广告辅助类
 */
public class TemplateHelper extends DnBaseHelper implements DnAdListener {

    //创建信息流模板回调代理，校验用户后开始加载（类型 5）
    public void loadTemplateAd(Activity activity, ObvaDexAD obvaDexAd,
                               ObvaDexAdNative.ObvaDexTemplateListener obvaDexTemplateListener) {
        // The proxy is assigned before checkUserId because initFail and loadAdConfigFail use it
        // with no null check. Type 5 marks a template ad.
        mDnTemplateProxyListener = new DnTemplateProxyListener(obvaDexTemplateListener, obvaDexAd.getPositionId(), this);
        checkUserId(activity, obvaDexAd, 5);
    }

    @Override
    public void loadBaseAd() {
        // This is logged before the config check, so it appears even when the base SDK is disabled
        // and no load happens.
        DnLogUtils.dPrint("Begin to call BaseSdk FeedTemplateAd, time is：" + System.currentTimeMillis());
        if (ObvaDexSdkConfig.getInstance().baseSdkEnabled) {

            //调用 base 的 feedTemplate 广告
            mMediationType = "ZK";
            // The class is built from its fully qualified name and cast to DnBaseTemplateAd, then
            // kept in a field inherited from DnBaseHelper.
            mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.template.DnObvadexTemplate");
            // Results arrive through mDnTemplateProxyListener. As in the reward and splash
            // helpers, the third argument is null.
            mDnBaseTemplateAd.loadAndShowTemplateAd(mActivity, mObvaDexAd, null, mDnTemplateProxyListener);
        } else {
            //base ad disAble, base ad数据为空
            if (null != mDnTemplateProxyListener) {
                // When the base SDK is disabled, the caller gets NOAD at once and no template ad
                // is built.
                mDnTemplateProxyListener.onAdError(DnCMInfo.AdErrorCode.NOAD,
                        "SDK服务器返回的数据列表数据为空!");
            }
        }
    }


    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        // A null dnErrorInfo still gives a callback, with code 0 and a null message.
        String errMsg = null;
        int errCode = 0;
        if (dnErrorInfo != null) {
            errCode = dnErrorInfo.getCode();
            errMsg = dnErrorInfo.getMessage();
        }
        //Sdk初始化失败，通知回调
        mDnTemplateProxyListener.onAdError(errCode, errMsg);
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo dnErrorInfo) {
        // Both getMessage calls and getCode assume dnErrorInfo is non-null.
        DnLogUtils.dPrint("FeedTemplate request ad config params fail ,errMsg is:" + dnErrorInfo.getMessage());
        //广告配置接口参数错误
        mDnTemplateProxyListener.onAdError(dnErrorInfo.getCode(), dnErrorInfo.getMessage());
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // The failure is stored before the switch, so it is kept for every type, including types
        // with no case.
        mErrorCode = errCode;
        mErrorMsg = errMsg;
        // mMediationType must be non-null, because a switch on a null String throws. Only OBVADEX
        // continues the waterfall.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("FeedTemplateAd load fail，begin waterfall, error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                loadUnionAd();
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore FeedTemplateAd load fail，error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore FeedTemplateAd load fail，error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                break;

        }
    }

    @Override
    public void onSuccess() {
        // This only logs and sets no ready flag. An OPT_GROMORE or unlisted type logs nothing,
        // because this switch has no case or default for it.
        switch (mMediationType) {
            case "ZK":
                DnLogUtils.dPrint("Base feedTemplateAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("FeedTemplateAd load success，time：" + System.currentTimeMillis());
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore feedTemplateAd load success ，time：" + System.currentTimeMillis());
                break;
        }
    }

}
