/*
 * Writes debug messages, and errors with their stack traces, to Logcat under the single tag "App".
 */
package app.log;

import android.util.Log;

/**
 * The app's logger.
 */
public class AppLogger {

    private static final String TAG = "App";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
