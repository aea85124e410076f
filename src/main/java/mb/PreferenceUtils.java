/*
 * Static helpers over the default shared preferences, which every Context of the app shares, so a
 * value one screen writes is read by another.
 */
package mb;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences.
 */
public class PreferenceUtils {

    /** Returns the stored value, or an empty string when the key was never set. */
    public static String getPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setPreference(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk later, so an immediate
        // read already sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
