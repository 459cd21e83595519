/*
 * Loads a splash ad ahead of time and lets the caller show it later as a separate step.
 * loadPreloadSplashAd wraps the caller's listener in a proxy and starts checkUserId with type 2.
 * The overridden DnBaseHelper hooks then either report setup failures through that proxy or, in
 * loadBaseAd, start a base SDK preload through a class built by reflection. Results arrive in
 * onError and onSuccess, which branch on mMediationType, and onSuccess sets preLoadSuccess, which
 * gates showPreloadSplashAd. The caller must load first, wait for success, then call show.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 预加载开屏
 */
public class PreloadSplashHelper extends DnBaseHelper implements DnAdListener {

    //创建预加载开屏回调代理，校验用户后开始加载（类型 2）
    public void loadPreloadSplashAd(Activity activity, ObvaDexAD obvaDexAd, ObvaDexAdNative.SplashListener splashListener) {
        // The proxy is assigned before checkUserId so the failure hooks below find it set when
        // they report, though they still null-check it.
        mDnSplashPreLoadProxyListener = new DnSplashPreLoadProxyListener(splashListener, obvaDexAd.getPositionId(), this);
        checkUserId(activity, obvaDexAd, 2);
    }

    @Override
    public void loadBaseAd() {
        // The config flag picks the path. When enabled, the base SDK class is built by reflection.
        // When disabled, the caller gets a NOAD error at once and no load is attempted.
        if (ObvaDexSdkConfig.getInstance().baseSdkEnabled) {
            //调用 base sdk 的预加载开屏
            mMediationType = "ZK";

            // The class is created from its fully qualified name and cast to
            // DnBasePreloadSplashAd. It is kept in a field because showPreloadSplashAd later calls
            // show on this same instance.
            mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.splash.DnObvaDexPreLoadSplash");
            // Unlike the reward and template helpers, this load passes mDataBean, not null, and
            // results come back through the proxy that wraps the caller's listener.
            mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, mDataBean, mDnSplashPreLoadProxyListener);
        } else {
            //base ad disAble, base ad数据为空
            if (null != mDnSplashPreLoadProxyListener) {
                mDnSplashPreLoadProxyListener.onAdError(DnCMInfo.AdErrorCode.NOAD,
                        "SDK服务器返回的数据列表数据为空!");
            }
        }
    }

    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        // When dnErrorInfo is null, the caller is still told, with code 0 and a null message.
        String errMsg = null;
        int errCode = 0;
        if (dnErrorInfo != null) {
            errCode = dnErrorInfo.getCode();
            errMsg = dnErrorInfo.getMessage();
        }
        //Sdk初始化失败，通知回调
        if (null != mDnSplashPreLoadProxyListener) {
            mDnSplashPreLoadProxyListener.onAdError(errCode, errMsg);
        }
    }


    @Override
    public void loadAdConfigFail(DnErrorInfo dnErrorInfo) {
        // dnErrorInfo is read here with no null check, so it must be non-null.
        DnLogUtils.dPrint("Splash request ad config params fail ,errMsg is:" + dnErrorInfo.getMessage());
        //广告配置接口参数错误
        if (null != mDnSplashPreLoadProxyListener) {
            mDnSplashPreLoadProxyListener.onAdError(dnErrorInfo.getCode(), dnErrorInfo.getMessage());
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // The failure is stored on the helper before branching, so it is kept whichever case runs.
        mErrorCode = errCode;
        mErrorMsg = errMsg;
        // mMediationType must be non-null, because a switch on a null String throws. Only a OBVADEX
        // failure goes on to loadUnionAd.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("SplashAd preload fail，begin waterfall, error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                loadUnionAd(); //继续瀑布流
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore SplashAd preload fail， error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore SplashAd preload fail，error reason is ：" + "errcode:" + errCode + "，errMsg: " + errMsg);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // The flag is set before the switch, so a success from any mediation type, listed or not,
        // marks the ad ready. The switch only picks the log text.
        preLoadSuccess = true;
        switch (mMediationType) {
            case "ZK":
                DnLogUtils.dPrint("Base splashAd preload success ，time：" + System.currentTimeMillis());
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("SplashAd preload success，time：" + System.currentTimeMillis());
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore splashAd preload success ，time：" + System.currentTimeMillis());
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore splashAd preload success ，time：" + System.currentTimeMillis());
                break;
        }
    }
    //显示预加载开屏，只有调用此方法，预加载开屏才会向用户展示
    public void showPreloadSplashAd(){

        //如上述sdk调用完成，则可以放心调用show  方法
        if (preLoadSuccess && mDnBasePreloadSplashAd != null) {
            // Both checks are needed. The flag shows onSuccess ran, and the null check covers a
            // run that never took the base SDK branch, such as the NOAD path.
            DnLogUtils.dPrint("Begin to call splashAd show Method, time is：" + System.currentTimeMillis());
            mDnBasePreloadSplashAd.show();
        } else {
            // Nothing is queued here, so the caller must call again after success.
            DnLogUtils.dPrint("Splash not already preLoad success, please try again later");
        }
    }
}
