package lib.app.monitor.state

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.obvadex.main.dialog.HotStartDialog

/**
 * Watches the app go to the background (its last started activity stops) and come back (an activity starts
 * again), and then shows [HotStartDialog] on the activity in front. [register] once at the app's start.
 */
object ActivityMonitor : Application.ActivityLifecycleCallbacks {

    /** The activities started and not stopped since the last [reset]. */
    private val started = HashSet<Activity>()

    /** The app went to the background and has not come back yet. */
    private var inBackground = false

    fun register(app: Application) {
        reset()
        app.registerActivityLifecycleCallbacks(this)
    }

    /** Forgets what the monitor counted (e.g. activities a splash ad opened while the dialog was up). */
    fun reset() {
        started.clear()
        inBackground = false
    }

    /** Counts the activity as the one in front. */
    fun bind(activity: Activity?) {
        activity?.let { started.add(it) }
    }

    override fun onActivityStarted(activity: Activity) {
        if (started.isEmpty() && inBackground && activity is FragmentActivity) {
            HotStartDialog.newInstance()
                .showAllowingStateLoss(activity.supportFragmentManager, HotStartDialog::class.java.simpleName)
        }
        inBackground = false
        started.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations) {
            inBackground = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        started.remove(activity)
    }
}
