/*
 * Builds the Marathi app's global setup by writing fixed values into static fields of AppUrls and
 * AppConfig inside the configureApp override. The URLs are set in AppUrls first and then copied
 * into AppConfig, so AppConfig only sees what AppUrls holds at the moment of copying.
 */
package lanvomex.marathi;

import com.sanatan.lanvomex.activity.DateTithiWidgetProvider;

import eb.AppConfig;
import eb.BaseApplication;

import mb.AppInitializer;

import nb.AppUrls;

import lanvomex.marathi.activities.DashboardActivity;

public class LanvomexApp extends BaseApplication {

    @Override
    public final void configureApp() {
        new AppInitializer();
        AppUrls.databaseUrl = "https://firebasestorage.googleapis.com/v0/b/demo-bucket.example/o/LanvomexMarathi%2FDatabase%2Fpanchang_info_db?alt=media";
        // The secondary and tertiary bases are copied from other AppUrls fields, so they reflect
        // whatever those fields hold when this runs.
        AppUrls.secondaryBaseUrl = AppUrls.primaryUrl;
        AppUrls.tertiaryBaseUrl = AppUrls.backupUrl;
        AppConfig.language = "mr";
        AppConfig.appId = "ANDROID_LANVOMEX_MARATHI";
        AppConfig.imagesBaseUrl = "https://firebasestorage.googleapis.com/v0/b/demo-bucket.example/o/LanvomexMarathi%2FImages%2FAndroid%2F2024%2F";
        AppConfig.feedsPath = "/LanvomexMarathi/FeedsLive/";
        // These copies must stay after the AppUrls assignments above, or AppConfig would keep the
        // earlier AppUrls values.
        AppConfig.databaseUrl = AppUrls.databaseUrl;
        AppConfig.secondaryBaseUrl = AppUrls.secondaryBaseUrl;
        AppConfig.tertiaryBaseUrl = AppUrls.tertiaryBaseUrl;
        AppConfig.buyCopyUrl = AppUrls.buyCopyUrl;
        AppConfig.firstLinkUrl = AppUrls.firstLinkUrl;
        AppConfig.secondLinkUrl = AppUrls.secondLinkUrl;
        AppConfig.thirdLinkUrl = AppUrls.thirdLinkUrl;
        AppConfig.fourthLinkUrl = AppUrls.fourthLinkUrl;
        AppConfig.fifthLinkUrl = AppUrls.fifthLinkUrl;
        AppConfig.extraConfig = "";
        AppConfig.dashboardActivityClass = DashboardActivity.class;
        AppConfig.widgetProviderClass = DateTithiWidgetProvider.class;
        AppConfig.defaultLatitude = 19.076;
        AppConfig.defaultLongitude = 72.8777;
        AppConfig.latestYear = 2024;
        AppConfig.earliestYear = 2023;
        AppConfig.yearLimit = 3;
        // Both dates read as ddMMyyyy: 1 Jan 2023 to 31 Dec 2024. That span matches earliestYear
        // and latestYear above.
        AppConfig.rangeStartDate = "01012023";
        AppConfig.rangeEndDate = "31122024";
    }
}
