package lib.app.base.util

import android.content.Context
import android.widget.Toast

/**
 * Short toasts; a null context (e.g. a fragment no longer attached) shows nothing.
 */
object ToastUtil {

    @JvmStatic
    fun show(context: Context?, text: String) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
