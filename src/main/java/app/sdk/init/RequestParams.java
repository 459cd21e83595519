/*
 * Builds nested LinkedHashMaps describing the app, the SDK build and the device, reading values
 * from the ObvaDexSdkConfig singleton at call time. buildRequestBody puts an app map, an sdk map
 * and the map from buildDeviceParams under "app", "sdk" and "device". buildUserParams builds a
 * separate map that is not added to that body. Insertion order is kept, so a serializer walking
 * these maps emits keys in the order they are put.
 */
package app.sdk.init;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields every mediation request carries: the app, the SDK and the device, plus the user.
 */
public class RequestParams {

    public static LinkedHashMap<String, Object> buildRequestBody(Context context) {
        ObvaDexSdkConfig config = ObvaDexSdkConfig.getInstance();
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("package_name", context.getPackageName());
        app.put("app_name", config.appName);
        app.put("version_code", config.versionCode);
        app.put("channel", config.channel);
        body.put("app", app);
        Map<String, Object> sdk = new LinkedHashMap<>();
        sdk.put("sdk_version", config.sdkVersion);
        body.put("sdk", sdk);
        body.put("device", buildDeviceParams(context));
        return body;
    }

    public static Object buildUserParams(Context context) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", ObvaDexSdkConfig.getInstance().userId);
        user.put("suuid", ObvaDexSdkConfig.getInstance().suuid);
        return user;
    }

    public static Object buildDeviceParams(Context context) {
        ObvaDexSdkConfig config = ObvaDexSdkConfig.getInstance();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("os", "ANDROID");
        device.put("os_version", Build.VERSION.RELEASE);
        device.put("brand", Build.BRAND);
        device.put("model", Build.MODEL);
        // widthPixels and heightPixels follow the current orientation, so the two values swap
        // between portrait and landscape.
        device.put("screen_width", metrics.widthPixels);
        device.put("screen_height", metrics.heightPixels);
        device.put("suuid", config.suuid);
        device.put("oaid", config.oaid);
        return device;
    }
}
