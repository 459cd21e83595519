package lib.app.view.anim

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * View animations of the pages.
 */
object AnimationUtil {

    /** An endless even turn (0 to 360 degrees) around the view's centre, one turn per [duration] ms. */
    @JvmStatic
    fun rotate(duration: Long): Animation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        this.duration = duration
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
    }
}
