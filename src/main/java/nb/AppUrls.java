/*
 * Public static URLs set in a static initializer when the class is first used. secondaryBaseUrl
 * and tertiaryBaseUrl start as copies of primaryUrl and backupUrl.
 */
package nb;

/**
 * The library's server and link URLs. A build may overwrite them before copying them into AppConfig.
 */
public class AppUrls {
    public static String databaseUrl;
    public static String primaryUrl;
    public static String backupUrl;
    public static String secondaryBaseUrl;
    public static String tertiaryBaseUrl;
    public static String buyCopyUrl;
    public static String firstLinkUrl;
    public static String secondLinkUrl;
    public static String thirdLinkUrl;
    public static String fourthLinkUrl;
    public static String fifthLinkUrl;

    static {
        databaseUrl = "https://data.example/panchang_info_db";
        primaryUrl = "https://feeds.example";
        backupUrl = "https://backup-feeds.example";
        // Must follow the assignments of primaryUrl and backupUrl, or both copies would be null;
        // reassigning primaryUrl later leaves this value unchanged.
        secondaryBaseUrl = primaryUrl;
        tertiaryBaseUrl = backupUrl;
        buyCopyUrl = "https://shop.example/print-copy";
        firstLinkUrl = "https://links.example/1";
        secondLinkUrl = "https://links.example/2";
        thirdLinkUrl = "https://links.example/3";
        fourthLinkUrl = "https://links.example/4";
        fifthLinkUrl = "https://links.example/5";
    }
}
