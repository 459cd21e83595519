/*
 * Initializes the CSJ ad SDK and hands out its TTAdManager once initialization has succeeded. Ad
 * classes call doInit with an app id and a download-tip flag. buildConfig turns these into a
 * TTAdConfig, and the SDK's success callback sets the shared static isInit flag before it notifies
 * the caller. get() checks that flag, so it may only be called after some doInit call has reported
 * success, which in practice means from inside the caller's initSuccess.
 */
package com.obvadex.ads.mediation.v2.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 穿山甲SDK初始化及TTAdManager获取
 */
public class TTAdManagerHolder {

    /**
     * Process-wide flag shared by every ad type that uses this holder; only the success callback
     * sets it to true, and nothing here resets it.
     */
    private static boolean isInit;

    /**
     * 构建初始化参数
     * @param context 上下文
     * @param mAppId 平台appId
     * @param isUseDownLoadTip 是否开启下载提示
     * @return 构建好的初始化参数
     */
    private static TTAdConfig buildConfig(Context context, String mAppId, boolean isUseDownLoadTip) {
        // The flag changes only the direct-download networks: true passes none, false passes the
        // set (4, 5); every other setting is the same in both builders.
        if (isUseDownLoadTip) {
            return new TTAdConfig.Builder()
                .appId(mAppId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(ObvaDexSdkConfig.getInstance().appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //允许sdk展示通知栏提示
                .debug(true)
                .directDownloadNetworkType() // 不指定允许直接下载的网络状态
                .supportMultiProcess(ObvaDexSdkConfig.getInstance().supportMultiProcess) //是否支持多进程，true支持
                .build();

        } else {
            return new TTAdConfig.Builder()
                .appId(mAppId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(ObvaDexSdkConfig.getInstance().appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //允许sdk展示通知栏提示
                .debug(true)
                .directDownloadNetworkType(4, 5) // 允许直接下载的网络状态集合,则该方法参数指定的网络状态下会直接下载apk
                .supportMultiProcess(ObvaDexSdkConfig.getInstance().supportMultiProcess) //是否支持多进程，true支持
                .build();
        }


    }

    /**
     * 执行穿山甲init方法
     * @param context 上下文
     * @param mAppId 平台appId
     * @param isUseDownLoadTip 是否开启下载提示
     * @param dnCsjInitCallBack 初始化回调监听
     */
    public static void doInit(Context context, String mAppId, boolean isUseDownLoadTip, DnCsjInitListener dnCsjInitCallBack) {
        // This runs on every ad load, even when an earlier call already succeeded, and the result
        // arrives asynchronously through the callback below.
        TTAdSdk.init(context, buildConfig(context, mAppId, isUseDownLoadTip), new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String msg) {
                dnCsjInitCallBack.initFail(msg);
            }

            @Override
            public void success() {
                // The flag is set before success is forwarded so that the caller's initSuccess can
                // call get() without hitting the not-initialized exception.
                isInit = true;
                dnCsjInitCallBack.initSuccess();
            }
        });

        //获取SDK版本号
        DnLogUtils.dPrint("CSJ SDK Version：" + TTAdSdk.getAdManager().getSDKVersion());

    }

    /**
     * 获取TTAdManager对象
     */
    public static TTAdManager get() {
        // Throws instead of returning a manager when no initialization has succeeded yet, so
        // callers must wait for initSuccess before requesting ads.
        if (!isInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

}
