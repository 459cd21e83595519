package i.s.a;

import android.util.Log;

/**
 * The app's logger.
 */
public class f_2 {

    private static final String TAG = "App";

    public static void c(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
