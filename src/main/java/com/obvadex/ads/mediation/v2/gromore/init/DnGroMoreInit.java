/*
 * Initializes the GroMore mediation SDK at most once per process and offers a separate Unity
 * banner hook. init wraps doInit, which skips all work once the static sInit flag is set and sets
 * it only after initialize returns normally. buildConfig chooses between two configurations that
 * differ only in the network types allowed for direct download. Every failure is printed and
 * swallowed rather than thrown to the caller.
 */
package com.obvadex.ads.mediation.v2.gromore.init;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * GroMore 初始化类
 */
public class DnGroMoreInit {

    /**
     * Static, so shared by every caller in the process; nothing here resets it.
     */
    private static boolean sInit = false;

    /**
     * 初始化
     *
     * @param context          初始化使用的上下文
     * @param hasDownloadTip   初始化选项 是否有下载应用弹窗
     * @param applicationIDKey appId
     */
    public static void init(Context context, boolean hasDownloadTip, String applicationIDKey) {
        // Callers get no signal that initialization failed; the banner code instead checks
        // TTMediationAdSdk.configLoadSuccess before loading.
        try {
            doInit(context, hasDownloadTip, applicationIDKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void initUnitySdkBanner(Activity activity) {
        // Catches Throwable, unlike init, so errors as well as exceptions are printed instead of
        // propagated.
        try {
            //兼容unity banner广告使用
            TTMediationAdSdk.initUnityForBanner(activity);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void doInit(Context context, boolean hasDownloadTip, String applicationIDKey) {
        if (!sInit) {
            try {
                DnLogUtils.dPrint("GroMore not init，need call init method");
                TTMediationAdSdk.initialize(context, buildConfig(hasDownloadTip, applicationIDKey));
                // Set only after initialize returns normally; if it throws, the flag stays false
                // and the next init call tries again.
                sInit = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 构建 GroMore 配置；有下载弹窗时不允许任何网络下直接下载
     */
    private static TTAdConfig buildConfig(boolean hasDownloadTip, String appIdKey) {
        // Without a download tip, direct download is allowed on network types 4 and 5; with one,
        // the setter gets no arguments, so no network type allows it.
        if (!hasDownloadTip) {
            return new TTAdConfig.Builder()
                    .appId(appIdKey)
                    .appName(ObvaDexSdkConfig.getInstance().appName)
                    .openAdnTest(false)//true为是测试模式
                    .isPanglePaid(false)//true为穿山甲是付费用户
                    .setPublisherDid(ObvaDexSdkConfig.getInstance().publisherDid)
                    .openDebugLog(true)//开启debug日志
                    .usePangleTextureView(true)
                    .setPangleTitleBarTheme(1)//为落地页标题栏设置主题
                    .allowPangleShowNotify(true)//显示下载通知
                    .allowPangleShowPageWhenScreenLock(true)//锁屏时显示广告落地页
                    .setPangleDirectDownloadNetworkType(4, 5)//允许直接下载的网络状态集合
                    .needPangleClearTaskReset()//配置需要重置的任务
                    .build();

        } else {
            // Every option except the download network types repeats the first branch, so a change
            // to any shared setting must be made in both builders.
            return new TTAdConfig.Builder()
                    .appId(appIdKey)
                    .appName(ObvaDexSdkConfig.getInstance().appName)
                    .openAdnTest(false)//true为是测试模式
                    .isPanglePaid(false)//true为穿山甲是付费用户
                    .setPublisherDid(ObvaDexSdkConfig.getInstance().publisherDid)
                    .openDebugLog(true)//开启debug日志
                    .usePangleTextureView(true)
                    .setPangleTitleBarTheme(1)//为落地页标题栏设置主题
                    .allowPangleShowNotify(true)//显示下载通知
                    .allowPangleShowPageWhenScreenLock(true)//锁屏时显示广告落地页
                    .setPangleDirectDownloadNetworkType()//允许直接下载的网络状态集合
                    .needPangleClearTaskReset()//配置需要重置的任务
                    .build();
        }


    }
}
