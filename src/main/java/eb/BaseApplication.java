/*
 * Android runs onCreate before any activity, so configureApp fills AppConfig first; then
 * secondaryBaseUrl plus feedsPath is stored under base_feed_URL for the screens to read.
 */
package eb;

import a6.AppLogger;

import android.app.Application;

import mb.PreferenceUtils;

/**
 * Application base of every build. The build fills AppConfig in configureApp; the feed URL the
 * screens read is stored from it afterwards.
 */
public abstract class BaseApplication extends Application {

    public abstract void configureApp();

    @Override
    public void onCreate() {
        super.onCreate();
        configureApp();
        // Must come after configureApp, because it reads the values that configureApp sets.
        PreferenceUtils.setPreference(this, "base_feed_URL", AppConfig.secondaryBaseUrl + AppConfig.feedsPath);
    }

    /**
     * Records a user action. The analytics service is not part of this build, so it goes to the log.
     */
    public static void logEvent(String event) {
        AppLogger.log("EVENT", event);
    }
}
