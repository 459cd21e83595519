package app.sdk.init;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * Applies the init reply to the config object: the user id the server issued and its switches
 * ({"code":0,"user_id":"...","base_sdk_enabled":true,"opt_sdk_enabled":false,"encrypt":false}).
 * An absent switch keeps its value; a non-zero code changes nothing.
 */
public class ConfigParser {

    static final String KEY_CONFIG = "DN_INIT_CONFIG";
    static final String KEY_USER_ID = "DN_USER_ID";

    public static void applyConfig(Context context, String initResponse, boolean cache) {
        JsonConfig json = new JsonConfig(initResponse);
        if (json.optInt("code", 1) != 0) {
            return;
        }
        ObvaDexSdkConfig config = ObvaDexSdkConfig.getInstance();
        String userId = json.optStringOrNull("user_id");
        if (!TextUtils.isEmpty(userId)) {
            config.userId = userId;
        }
        config.baseSdkEnabled = json.optBoolean("base_sdk_enabled", config.baseSdkEnabled);
        config.optSdkEnabled = json.optBoolean("opt_sdk_enabled", config.optSdkEnabled);
        config.encrypt = json.optBoolean("encrypt", config.encrypt);
        if (cache) {
            PrefsStore.put(context, KEY_CONFIG, initResponse);
            PrefsStore.put(context, KEY_USER_ID, config.userId);
        }
    }

    /** Applies the last cached init reply, if any. */
    public static void loadCachedConfig(Context context) {
        String cached = PrefsStore.get(context, KEY_CONFIG, "");
        if (!TextUtils.isEmpty(cached)) {
            applyConfig(context, cached, false);
        }
    }
}
