/*
 * Static pass-throughs to utilcode's ScreenUtils.getScreenWidth and getScreenHeight. The private
 * constructor stops the class from being instantiated.
 */
package app.common.screen;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * The whole screen's size in px.
 */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
