package lib.ui.statusbar

import com.blankj.utilcode.util.BarUtils

/**
 * Status-bar helpers of the pages.
 */
object StatusBarHelper {

    /** The status bar's height in px, from the system's status_bar_height dimension. */
    @JvmStatic
    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()
}
