package lib.ui.statusbar

import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils

/**
 * Status-bar helpers of the pages.
 */
object StatusBarHelper {

    /** The status bar's height in px, from the system's status_bar_height dimension. */
    @JvmStatic
    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()

    /** Styles the status bar of the fragment's window (a dialog fragment's own dialog, else its activity's). */
    @JvmStatic
    fun with(fragment: Fragment) = Builder(fragment)

    class Builder(private val fragment: Fragment) {
        private var lightMode = false
        private var transparent = false
        private var fitsSystemWindows = true

        /** Dark status-bar icons, for a light page. */
        fun setLightMode(lightMode: Boolean) = apply { this.lightMode = lightMode }

        fun transparentStatusBar() = apply { transparent = true }

        /** false: the page draws under the status bar. */
        fun fitsSystemWindows(fits: Boolean) = apply { fitsSystemWindows = fits }

        fun init() {
            val window = (fragment as? DialogFragment)?.dialog?.window ?: fragment.activity?.window ?: return
            if (transparent) {
                window.statusBarColor = Color.TRANSPARENT
            }
            WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightMode
        }
    }
}
