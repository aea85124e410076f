/*
 * Static fields shared by the whole app, so every screen reads one set of build settings; this
 * class never assigns them, so each stays null or zero until start-up code writes it.
 */
package eb;

/**
 * The build's settings, filled by the application's configureApp at start-up.
 */
public class AppConfig {
    public static String language;
    public static String appId;
    public static String imagesBaseUrl;
    public static String feedsPath;
    public static String databaseUrl;
    /**
     * Joined with feedsPath at start-up to form the feed base that every list screen reads.
     */
    public static String secondaryBaseUrl;
    public static String tertiaryBaseUrl;
    public static String buyCopyUrl;
    public static String firstLinkUrl;
    public static String secondLinkUrl;
    public static String thirdLinkUrl;
    public static String fourthLinkUrl;
    public static String fifthLinkUrl;
    public static String extraConfig;
    public static Class<?> dashboardActivityClass;
    public static Class<?> widgetProviderClass;
    public static double defaultLatitude;
    public static double defaultLongitude;
    public static int latestYear;
    public static int earliestYear;
    public static int yearLimit;
    public static String rangeStartDate;
    public static String rangeEndDate;
}
