/*
 * The constructor copies nine of AppUrls's current values into AppConfig. Each field takes the
 * value AppUrls holds at that moment, so later changes to AppUrls are not seen, and a later
 * AppConfig assignment wins. primaryUrl and backupUrl are not copied.
 */
package mb;

import eb.AppConfig;

import nb.AppUrls;

/**
 * Puts the library's default URLs into AppConfig. A build's own values are assigned after it.
 */
public class AppInitializer {

    public AppInitializer() {
        AppConfig.databaseUrl = AppUrls.databaseUrl;
        AppConfig.secondaryBaseUrl = AppUrls.secondaryBaseUrl;
        AppConfig.tertiaryBaseUrl = AppUrls.tertiaryBaseUrl;
        AppConfig.buyCopyUrl = AppUrls.buyCopyUrl;
        AppConfig.firstLinkUrl = AppUrls.firstLinkUrl;
        AppConfig.secondLinkUrl = AppUrls.secondLinkUrl;
        AppConfig.thirdLinkUrl = AppUrls.thirdLinkUrl;
        AppConfig.fourthLinkUrl = AppUrls.fourthLinkUrl;
        AppConfig.fifthLinkUrl = AppUrls.fifthLinkUrl;
    }
}
