/*
 * Loads a rewarded video and shows it only on a later, separate call. loadRewardVideoAd wraps the
 * caller's listener in a proxy and starts checkUserId with type 3. The overridden DnBaseHelper
 * hooks then report setup failures straight to that proxy or, in loadBaseAd, load the base SDK ad
 * through a class built by reflection. onSuccess sets preLoadSuccess, which together with
 * mDnBaseRewardAd gates showRewardVideoAd, and onError may hand off to loadUnionAd.
 * mMediationType, written before loading, picks the branch in both result callbacks.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 激励视频辅助类
 */
public class RewardVideoHelper extends DnBaseHelper implements DnAdListener {

    //创建激励视频回调代理，校验用户后开始加载（类型 3）
    public void loadRewardVideoAd(Activity activity, ObvaDexAD obvaDexAd, ObvaDexAdNative.RewardVideoADListener rewardVideoADListener) {
        // The proxy is assigned before checkUserId because initFail and loadAdConfigFail below call
        // it with no null check. So loadRewardVideoAd must run before any of those callbacks.
        mDnRewardVideoProxyListener = new DnRewardVideoProxyListener(rewardVideoADListener, obvaDexAd.getPositionId(), this);
        checkUserId(activity, obvaDexAd, 3);
    }

    @Override
    public void loadBaseAd() {
        // When the base SDK is disabled, the caller gets a NOAD error at once and mDnBaseRewardAd
        // is not assigned, so this path gives showRewardVideoAd nothing to show.
        if (ObvaDexSdkConfig.getInstance().baseSdkEnabled) {
            //调用 base 的 激励广告
            mMediationType = "ZK";

            // The class is built by its fully qualified name through DnReflectUtils and cast to
            // DnBaseRewardAd. It is kept in a field because showRewardVideoAd calls show on the
            // same instance.
            mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.reward.DnObvaDexRewardVideo");
            // The third argument is null here, whereas the preload splash helper passes mDataBean.
            mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, null, mDnRewardVideoProxyListener);
        } else {
            //base ad disAble, base ad数据为空
            if (null != mDnRewardVideoProxyListener) {
            mDnRewardVideoProxyListener.onAdError(DnCMInfo.AdErrorCode.NOAD,
                    "SDK服务器返回的数据列表数据为空!");
            }
        }
    }

    //显示已预加载成功的激励视频
    public void showRewardVideoAd(){

        // This is logged before the check, so the line appears even when the show is refused.
        DnLogUtils.dPrint("Begin to call rewardVideoAd show Method, time is：" + System.currentTimeMillis());

        //如上述sdk调用完成，则可以放心调用show  方法
        if (preLoadSuccess && mDnBaseRewardAd != null) {
            // The null check stops show from running when the base SDK branch never created
            // mDnBaseRewardAd, even if preLoadSuccess is true.
            mDnBaseRewardAd.show();
        } else {
            DnLogUtils.dPrint("RewardVideo not already preLoad success, please try again later");
        }
    }

    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        // A null dnErrorInfo is not dropped: the caller gets code 0 and a null message.
        String errMsg = null;
        int errCode = 0;
        if (dnErrorInfo != null) {
            errCode = dnErrorInfo.getCode();
            errMsg = dnErrorInfo.getMessage();
        }
        //Sdk初始化失败，通知回调
        mDnRewardVideoProxyListener.onAdError(errCode, errMsg);
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo dnErrorInfo) {
        // The message is read before any check, so dnErrorInfo must be non-null.
        DnLogUtils.dPrint("RewardVideo request ad config params fail ,errMsg is:" + dnErrorInfo.getMessage());
        //广告配置接口参数错误
        mDnRewardVideoProxyListener.onAdError(dnErrorInfo.getCode(), dnErrorInfo.getMessage());
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // The error is stored on the helper first, whichever branch the switch then takes.
        mErrorCode = errCode;
        mErrorMsg = errMsg;
        switch (mMediationType) {
            // Only a OBVADEX failure goes on to the union waterfall. GroMore failures are only
            // logged.
            case "OBVADEX":
                DnLogUtils.dPrint("RewardVideoAd load fail，begin waterfall, error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                loadUnionAd();
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore RewardVideoAd load fail，error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore RewardVideoAd load fail，error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // The flag is set before the switch, so any mediation type, listed or not, marks the video
        // ready for showRewardVideoAd.
        preLoadSuccess = true;
        switch (mMediationType) {
            case "ZK":
                DnLogUtils.dPrint("Base rewardVideoAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("RewardVideoAd load success，，time：" + System.currentTimeMillis());
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore rewardVideoAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OPT_GROMORE":
                // This case has no break and falls through into default, which only breaks, so the
                // result is the same.
                DnLogUtils.dPrint("OptGroMore rewardVideoAd load success ，time：" + System.currentTimeMillis());
            default:
                break;
        }
    }

}
