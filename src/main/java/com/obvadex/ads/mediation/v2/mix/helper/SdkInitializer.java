/*
 * Starts the ad SDK in steps. initialize checks for a support or AndroidX ContextCompat class,
 * stores the context, and loads cached config and device info. It then calls start, either at once
 * or, when no OAID is known, from the OAID callback on both success and failure. start requests
 * the ad config, and both results of that request queue the opt SDK init on TaskExecutor, which
 * sets optSdkReady from the outcome. Pending reports are flushed on TaskExecutor as well.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.listener.DnOaidCallBack;
import com.obvadex.ads.mediation.v2.mix.control.AdReporter;
import com.obvadex.ads.mediation.v2.mix.control.MediationApi;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import app.sdk.init.ConfigParser;
import app.sdk.init.OaidHelper;
import app.sdk.init.TaskExecutor;

/**
 * <pre>
 *     初始化 SDK
 * </pre>
 */
public class SdkInitializer {

    public static void start(Context context) {
        requestAdConfig(context);
    }


    public static void initialize(final Context context) {
        DnLogUtils.d("DnSdk versionCode is :" + ObvaDexSdkConfig.getInstance().versionCode);
        // 检测 SupportV4 包支持
        if (!(DnReflectUtils.classIsExist("android.support.v4.content.ContextCompat") ||
                DnReflectUtils.classIsExist("androidx.core.content.ContextCompat"))) {
            // Thrown out of initialize before the context is stored or any config is loaded, when
            // neither class is on the classpath.
            throw new RuntimeException("当前App缺少SupportV4包支持" +
                    "或者AndroidX编译环境包支持，请看SDK文档说明！");
        }

        // 记录上下文
        ObvaDexSdkConfig.getInstance().context = context;
        // Runs before loadDeviceInfo and before start, so the config request begins only after the
        // cached config has been read.
        initCore(context);
        ObvaDexSdkConfig.getInstance().loadDeviceInfo(context);
        // Both OAID outcomes call start, so a failed lookup delays the config request but does not
        // skip it.
        if (TextUtils.isEmpty(ObvaDexSdkConfig.getInstance().oaid)) {
            DnLogUtils.dPrint("DnSdk OaId value is null,sdk try again obtain OaId value");
            OaidHelper.logOaidInitResult(context, new DnOaidCallBack() {
                @Override
                public void onFail() {
                    start(context);
                }

                @Override
                public void onSuccess(String oaIdValue) {
                    start(context);
                }
            });
        } else {
            start(context);
        }

        // 在线程池中执行缓存数据上报
        runPostInitAsync();
    }

    private static void initCore(Context context) {
        ConfigParser.loadCachedConfig(context);
    }

    private static void requestAdConfig(final Context context) {
        // Success and error both continue to initOptSdk with whatever optSdkEnabled the config holds
        // at that point, so a failed request does not block it.
        MediationApi.initSdk(context, new DnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                initOptSdk(context, ObvaDexSdkConfig.getInstance().optSdkEnabled);
            }

            @Override
            public void onError(DnErrorInfo info) {
                initOptSdk(context, ObvaDexSdkConfig.getInstance().optSdkEnabled);
            }
        });
    }

    public static void initOptSdk(Context context, boolean optInit) {
        initOptSdkAsync(context, optInit);
    }

    private static void initOptSdkNow(boolean optInit, Context context) {
        try {

            // st and et bracket only this call; if ADSDK.init reports through its listener later,
            // that wait is not in the logged time.
            long st = System.currentTimeMillis();
            if (optInit) {
                ADSDK.init(context, new ADSDK.InitListener() {
                    @Override
                    public void initSuccess() {
                        // Only this path sets optSdkReady to true and calls postInit; a failure or
                        // a disabled opt SDK leaves it false.
                        ObvaDexSdkConfig.getInstance().optSdkReady = true;
                        DnLogUtils.dPrint("DnSdk init method Opt int success");
                        ObvaDexSdkConfig.getInstance().postInit();
                    }

                    @Override
                    public void initFailed(int code, String msg) {
                        DnLogUtils.dPrint("DnSdk init method Opt int fail, reason is :" + msg);
                        ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    }
                });
            } else {
                ObvaDexSdkConfig.getInstance().optSdkReady = false;
                DnLogUtils.dPrint("DnSdk not init opt init method");
            }
            long et = System.currentTimeMillis();
            DnLogUtils.dPrint("DnSdk Opt int method consume time is: " + (et - st));
        } catch (Throwable t) {
            // Catching Throwable also keeps errors such as a missing ADSDK class from escaping the
            // worker thread; optSdkReady is then left as it was.
            t.printStackTrace();
            DnLogUtils.w("DnSdk Opt init method exception:" + t.getMessage());
        }
    }

    private static void runPostInit() {
        // A new AdReporter is made for each flush.
        new AdReporter().flushPendingReports();
    }

    private static void initOptSdkAsync(Context context, boolean optInit) {
        // The argument order is swapped for initOptSdkNow, which takes optInit first.
        TaskExecutor.getInstance().execute(() ->
                initOptSdkNow(optInit, context));
    }

    private static void runPostInitAsync() {
        TaskExecutor.getInstance().execute(SdkInitializer::runPostInit);
    }
}
