/*
 * Sends each message to Android's log at debug level under its tag.
 */
package a6;

import android.util.Log;

/**
 * Writes the app's messages to Android's log.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
