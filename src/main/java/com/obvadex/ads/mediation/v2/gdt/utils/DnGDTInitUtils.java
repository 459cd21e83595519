package com.obvadex.ads.mediation.v2.gdt.utils;

import android.content.Context;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

/**
 * 腾讯优量汇 api工具类
 */
public class DnGDTInitUtils {

    /**
     * 获取 优量汇版本
     *
     * @return gdt sdk ver
     */
    public static String getGDTVersion() {
        return SDKStatus.getSDKVersion();
    }

    /**
     * 获取 优量汇 integration version
     *
     * @return gdt sdk ver
     */
    public static String getIntegrationSDKVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    /**
     * init gdt
     *
     * @param context context
     * @param appId   appId
     */
    public static void initGDT(Context context, String appId) {
        GDTAdSdk.init(context, appId);
        DnLogUtils.d("YLH SDK Version：" + getIntegrationSDKVersion());
        // gdtInitialized is set only after GDTAdSdk.init returns. If init throws, the flag is left
        // as it was and the exception reaches the caller.
        ObvaDexSdkConfig.getInstance().gdtInitialized = true;
    }
}
