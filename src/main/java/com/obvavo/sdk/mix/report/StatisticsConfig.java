/*
 * Keeps the log-reporting client's settings and device parameters in static fields. init() fills
 * them: it rebuilds getApiUrl with the project key, reads each device attribute through
 * DeviceInfoUtils and takes a suuid from DnSuuid. Fields read before init() keep their defaults,
 * mostly empty strings. A single instance comes from the nested holder and carries the event name,
 * the event params and a main-thread Handler. Two static lists hold ActionBean records waiting to
 * be uploaded and records already reported.
 */
package com.obvavo.sdk.mix.report;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.obvavo.sdk.entity.ActionBean;
import com.obvavo.sdk.mix.device.DeviceInfoUtils;
import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid;

import java.io.File;
import java.util.ArrayList;

/**
 * 项目配置类
 */
public class StatisticsConfig {
    /**
     * 数据收集任务项目配置中心的 Api 获取地址
     */
    public static String getApiUrl = "https://log3.appservice.example/app/logs/v1/getApi?project=";
    /**
     * token 获取地址
     */
    public static String tokenUrl = "https://log3.appservice.example:444/app/logs/v1/getToken?project=";
    /**
     * 数据收集任务数据上传地址
     */
    public static String reportUrl = "https://log3.appservice.example/app/logs/v1/dataReport?project=";
    public static String projectKey = "";
    public static String userId = "";
    /**
     * sessionId and imsi have no initializer, so they stay null until assigned, unlike the
     * empty-string defaults around them.
     */
    public static String sessionId;

    public static boolean enabled = true;
    public static String deviceId = "";
    public static String brand = "";
    public static String osVersion = "";
    public static String networkType = "";
    public static String imsi;
    /**
     * Starts at 0; nothing in this class changes it.
     */
    public static int reportTimes = 0;

    public static String appName = "";
    public static String packageName = "";

    private StatisticsConfig() {

    }

    /**
     * The instance lives in the holder's static final field, so it is built when SingletonHolder
     * is first initialized, and class initialization creates it only once.
     */
    public static StatisticsConfig getInstance() {
        return StatisticsConfig.SingletonHolder.getInstance();
    }

    static {
        // Computed but never stored
        String uuidPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";
    }

    /**
     * init() does not set this flag, so it stays false unless other code assigns it.
     */
    public static boolean sdkInitialized = false;
    /**
     * 数据上报是否开启,默认是true
     */
    public static boolean reportEnabled = true;
    /**
     * sdk 版本号
     */
    public static String sdkVersion = "1.8";
    /**
     * 安卓id
     */
    public static String androidId = "";
    /**
     * 广告id
     */
    public static String oaid = "";
    /**
     * 序列号
     */
    public static String serialNumber = "";
    /**
     * 运营商
     */
    public static String simOperator = "";
    /**
     * 厂商
     */
    public static String manufacturer = "";
    /**
     * mac地址
     */
    public static String macAddress = "";
    public static String deviceModel = "";
    /**
     * app版本名称
     */
    public static String appVersionName = "";
    /**
     * 屏幕分辩率
     */
    public static String screenResolution = "";
    /**
     * abi
     */
    public static String cpuAbi = "";
    /**
     * 该应用的签名信息
     */
    public static String appKeyHash = "";
    /**
     * 唯一号
     */
    public static String suuid = "";

    public String eventName = "";
    public String eventParams = "";
    /**
     * Bound to the main looper when the singleton is built, so anything posted through it runs on
     * the UI thread whatever thread posts it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化公参
     *
     * @param context    上下文
     * @param projectKey 项目key
     * @param channel    渠道
     */
    public static void init(Context context, String projectKey, String channel) {
        // Each call sets enabled back to true, even if it had been turned off.
        StatisticsConfig.enabled = true;
        // The key is added to a fixed base string, not to the current value, so calling init()
        // again swaps the key instead of stacking a second one.
        getApiUrl = "https://log3.appservice.example/app/logs/v1/getApi?project=" + projectKey;

        // Each field takes whatever DeviceInfoUtils returns; if a call returns null, that replaces
        // the empty-string default.
        StatisticsConfig.deviceId = DeviceInfoUtils.getDeviceId(context);
        StatisticsConfig.androidId = DeviceInfoUtils.getAndroidId(context);
        StatisticsConfig.oaid = DeviceInfoUtils.getOaid(context);
        StatisticsConfig.serialNumber = DeviceInfoUtils.getSerialNumber(context);
        StatisticsConfig.simOperator = DeviceInfoUtils.getSimOperator(context);
        StatisticsConfig.manufacturer = DeviceInfoUtils.getManufacturer(context);
        StatisticsConfig.macAddress = DeviceInfoUtils.getMacAddress(context);
        StatisticsConfig.deviceModel = DeviceInfoUtils.getDeviceModel(context);
        StatisticsConfig.appVersionName = DeviceInfoUtils.getAppVersionName(context);
        StatisticsConfig.screenResolution = DeviceInfoUtils.getScreenResolution(context);
        StatisticsConfig.cpuAbi = DeviceInfoUtils.getCpuAbi(context);
        StatisticsConfig.appKeyHash = DeviceInfoUtils.getAppKeyHash(context);
        // Read after the DeviceInfoUtils values; its value comes from the DnSuuid singleton for
        // this context.
        StatisticsConfig.suuid = DnSuuid.getInstance().getSuuid(context);
    }

    /**
     * 待上传的数据集合
     */
    public static ArrayList<ActionBean> pendingActions = new ArrayList<>();
    /**
     * Both lists are static, so every caller in the process shares the same two collections.
     */
    public static ArrayList<ActionBean> reportedActions = new ArrayList<>();


    public static class SingletonHolder {
        /**
         * Built with the private constructor, which only code inside StatisticsConfig can call.
         */
        private static final StatisticsConfig instance = new StatisticsConfig();

        public static StatisticsConfig getInstance() {
            return instance;
        }
    }
}
