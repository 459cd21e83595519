/*
 * Static pass-throughs to utilcode's SizeUtils for dp/px conversion and to
 * ScreenUtils.getAppScreenWidth/Height for sizes. ScreenSizeUtils uses getScreenWidth/Height
 * instead.
 */
package app.common.display;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Sizes of the app's display and dp/px conversions.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int px2dp(int px) {
        return SizeUtils.px2dp(px);
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int getDisplayWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    public static int getDisplayHeight() {
        return ScreenUtils.getAppScreenHeight();
    }
}
