package app.sdk.init;

import android.content.Context;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.listener.DnOaidCallBack;

/**
 * Reads the device's OAID. No OAID provider is bundled with this app, so the result is always a
 * failure, reported at once, and the SDK carries on without one.
 */
public class OaidHelper {

    public static void logOaidInitResult(Context context, DnOaidCallBack callBack) {
        DnLogUtils.dPrint("DnSdk OaId provider not available");
        callBack.onFail();
    }
}
