package shared.library.utils.common;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.Utils;
import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid;

/**
 * Facts about this install of the app: the ad SDK's install id (suuid), the package, the channel
 * (the manifest's CHANNEL meta-data) and the version.
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    public static String getSuuid() {
        return DnSuuid.getInstance().getSuuid(Utils.getApp());
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static String getChannelCode() {
        return MetaDataUtils.getMetaDataInApp("CHANNEL");
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
