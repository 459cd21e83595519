package com.obvadex.ads.mediation.v2.framework.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mediation SDK's one config and state object: switches and timeouts (defaults here, the init
 * reply through ConfigParser), device and app values (loadDeviceInfo) and the init flags.
 */
public class ObvaDexSdkConfig {

    private static final ObvaDexSdkConfig INSTANCE = new ObvaDexSdkConfig();

    /** Request ids of template ads already reported as exposed, by position id. */
    public static final Map<String, String> exposedRequestIds = new ConcurrentHashMap<>();

    public static ObvaDexSdkConfig getInstance() {
        return INSTANCE;
    }

    public Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WeakReference<Activity> activity;

    public boolean baseSdkEnabled = true;
    public boolean optSdkEnabled = false;
    public boolean supportDeepLink = true;
    public boolean supportMultiProcess = false;
    public boolean encrypt = false;

    /** The opt SDK (ADSDK) has initialised. */
    public boolean optSdkReady;
    /** GDTAdSdk has initialised. */
    public boolean gdtInitialized;
    /** The last init request reached the server. */
    public boolean initSuccess;

    public int requestTimeout = 15000;
    public int defaultTimeOut = 5000;
    public int fetchDelay = 0;
    /** Log switch (1 = on) and level (2 = print). */
    public int enabled = 0;
    public int level = 0;
    /** 1 logs every HTTP request. */
    public int debugMode = 0;
    public float expressViewWidth;
    public float expressViewHeight;

    public String appName = "";
    public String publisherDid = "";
    public String oaid = "";
    public String suuid = "";
    public String channel = "";
    public String userId = "";
    public String sdkVersion = "2.0.0";
    public int versionCode;

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void loadDeviceInfo(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        appName = String.valueOf(context.getPackageManager().getApplicationLabel(info));
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = (int) packageInfo.getLongVersionCode();
        } catch (Exception e) {
            versionCode = 0;
        }
        suuid = DnSuuid.getInstance().getSuuid(context);
        publisherDid = suuid;
    }

    /**
     * Run once the opt SDK reports ready. The settings it depends on are already in place, so
     * nothing more is needed here.
     */
    public void postInit() {
    }
}
