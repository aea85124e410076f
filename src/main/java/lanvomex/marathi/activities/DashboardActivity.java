/*
 * Turns dashboard choices into Intents that open list, detail and calendar screens or an external
 * viewer. initMenus builds the muhurt and video SectionMenu objects, and their listeners map item
 * numbers to Intents. onCreateDialog hands those menus out as dialogs 1 and 2, and
 * onVideoIconClick asks for dialog 2. onNavMenuItemSelected matches the tapped drawer title
 * against the inherited drawerMenuItems map of category to sub-category to URL. It then fills a
 * Bundle, picks the target Intent and starts it. initMenus must run before either dialog is
 * created, because both menu fields start out null.
 */
package lanvomex.marathi.activities;

import a6.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sanatan.lanvomex.R;

import eb.AppConfig;
import eb.BaseApplication;

import java.util.Collection;
import java.util.Set;

import mb.PreferenceUtils;
import mb.SectionMenu;

import lanvomex.common.activities.DindarshikaActivity;
import lanvomex.common.activities.LibDashboardActivity;
import lanvomex.common.activities.ListDetailsDirectActivity;
import lanvomex.common.activities.ListViewActivity;

public class DashboardActivity extends LibDashboardActivity {

    /**
     * Both menus stay null until initMenus assigns them; onCreateDialog dereferences them without
     * a check.
     */
    public SectionMenu muhurtMenu   = null;
    public SectionMenu videoMenu    = null;

    @Override
    public final void initMenus() {
        // The numbers passed last to addItem (1 to 3) are the values the listener's switch below
        // tests.
        muhurtMenu = new SectionMenu(this, 1);
        muhurtMenu.addItem(getResources(), R.string.shubh_days, R.drawable.ic_swastik, 1);
        muhurtMenu.addItem(getResources(), R.string.vivah_days, R.drawable.ic_swastik, 2);
        muhurtMenu.addItem(getResources(), R.string.anya_muhurt, R.drawable.ic_swastik, 3);

        muhurtMenu.itemClickListener = new SectionMenu.ItemClickListener() {
            @Override
            public final void onItemClick(int choice) {
                Intent intent = null;
                Context context = DashboardActivity.this;
                switch (choice) {
                    case 1:
                        BaseApplication.logEvent("Shubh Muhurt");
                        intent = new Intent(context, ListDetailsDirectActivity.class);
                        intent.putExtra("section", "shubhdin");
                        // The title is sent as a string resource id turned into text, so the
                        // receiving screen has to parse it back to an int.
                        intent.putExtra("title_id", String.valueOf(R.string.shubh_days));
                        break;
                    case 2:
                        BaseApplication.logEvent("Vivah Muhurt");
                        intent = new Intent(context, ListDetailsDirectActivity.class);
                        intent.putExtra("section", "vivahdin");
                        intent.putExtra("title_id", String.valueOf(R.string.vivah_days));
                        break;
                    case 3:
                        BaseApplication.logEvent("Anya Muhurt");
                        intent = new Intent(context, ListViewActivity.class);
                        intent.putExtra("section", "anyamuhurt");
                        intent.putExtra("title_id", String.valueOf(R.string.anya_muhurt));
                        // The feed URL is the stored base_feed_URL preference with a per-section
                        // suffix string resource appended to it.
                        intent.putExtra("url", PreferenceUtils.getPreference(context.getApplicationContext(), "base_feed_URL") + context.getString(R.string.anya_muhurt_url));
                        break;
                    default:
                        break;
                }
                // An unmatched choice leaves intent null, so nothing is started.
                if(intent != null) {
                    context.startActivity(intent);
                }
            }
        };

        videoMenu = new SectionMenu(this, 2);
        videoMenu.addItem(getResources(), R.string.v_naamsatsang, R.drawable.ic_swastik, 1);
        videoMenu.addItem(getResources(), R.string.v_bhavsatsang, R.drawable.ic_swastik, 2);
        videoMenu.addItem(getResources(), R.string.v_dharmsamvad, R.drawable.ic_swastik, 3);
        videoMenu.addItem(getResources(), R.string.v_balsanskar_varg, R.drawable.ic_swastik, 4);
        videoMenu.addItem(getResources(), R.string.v_festivals, R.drawable.ic_swastik, 5);
        videoMenu.addItem(getResources(), R.string.v_others, R.drawable.ic_swastik, 6);
        videoMenu.addItem(getResources(), R.string.v_all, R.drawable.ic_swastik, 7);

        videoMenu.itemClickListener = new SectionMenu.ItemClickListener() {
            @Override
            public final void onItemClick(int choice) {
                Intent intent = null;
                // Cases 1–4 and 7 open an external link through ACTION_VIEW and reach the shared
                // startActivity at the end. Cases 5 and 6 start ListViewActivity themselves and
                // return early. The default case returns, so startActivity is never called with
                // null.
                switch (choice) {
                    case 1:
                        BaseApplication.logEvent("Naam Satsang Videos");
                        intent = new Intent(Intent.ACTION_VIEW);
                        String naamsatsang = getResources().getString(R.string.v_naamsatsang_lnk);
                        intent.setData(Uri.parse(naamsatsang));
                        break;
                    case 2:
                        BaseApplication.logEvent("Bhav Satsang Videos");
                        intent = new Intent(Intent.ACTION_VIEW);
                        String bhavsatsang = getResources().getString(R.string.v_bhavsatsang_lnk);
                        intent.setData(Uri.parse(bhavsatsang));
                        break;
                    case 3:
                        BaseApplication.logEvent("Dharma Sanvad Videos");
                        intent = new Intent(Intent.ACTION_VIEW);
                        String dharmsanvad = getResources().getString(R.string.v_dharmsamvad_lnk);
                        intent.setData(Uri.parse(dharmsanvad));
                        break;
                    case 4:
                        BaseApplication.logEvent("Bal sanskar Videos");
                        intent = new Intent(Intent.ACTION_VIEW);
                        String balsanskar = getResources().getString(R.string.v_balsanskar_varg_lnk);
                        intent.setData(Uri.parse(balsanskar));
                        break;
                    case 5:
                        BaseApplication.logEvent("Festivals Videos");
                        intent = new Intent(DashboardActivity.this, ListViewActivity.class);
                        intent.putExtra("section", "videofestivals");
                        intent.putExtra("title_id", String.valueOf(R.string.v_festivals));
                        // The feed URL is built the same way as the muhurt list: the base_feed_URL
                        // preference followed by a section suffix.
                        intent.putExtra("url", PreferenceUtils.getPreference(getApplicationContext(), "base_feed_URL") + getString(R.string.v_festivals_url));
                        startActivity(intent);
                        return;
                    case 6:
                        BaseApplication.logEvent("Other Videos");
                        intent = new Intent(DashboardActivity.this, ListViewActivity.class);
                        intent.putExtra("section", "videoother");
                        intent.putExtra("title_id", String.valueOf(R.string.v_others));
                        intent.putExtra("url", PreferenceUtils.getPreference(getApplicationContext(), "base_feed_URL") + getString(R.string.v_other_url));
                        startActivity(intent);
                        return;
                    case 7:
                        BaseApplication.logEvent("All Videos");
                        intent = new Intent(Intent.ACTION_VIEW);
                        String allvideos = getResources().getString(R.string.videos_url);
                        intent.setData(Uri.parse(allvideos));
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        };
    }

    @Override
    public final void onNavMenuItemSelected(MenuItem menuItem) {
        // The bundle collects extras during the search and is attached to whichever Intent ends up
        // chosen.
        Bundle bundle = new Bundle();
        Intent intent = null;

        Set<String> menuCategories = drawerMenuItems.keySet();
        String selectedItem = "";
        // This is the fallback target. A sub-category match keeps it, and a title that matches
        // nothing still starts ListViewActivity with no extras.
        intent = new Intent(this, ListViewActivity.class);
        for(String category : menuCategories) {
            // Titles are compared without regard to case, but the special-item checks below use
            // exact equals against the trimmed category.
            if(category.equalsIgnoreCase(menuItem.getTitle().toString())) {
                bundle.putString("main_category_id", category);
                // The default URL is the first value of the category's inner map, in that map's
                // iteration order. The inner map must hold at least one entry for toArray()[0] to
                // succeed.
                bundle.putString("url", drawerMenuItems.get(category).values().toArray()[0].toString());
                bundle.putString("user_choice", category.trim());
                selectedItem = category.trim();
                // Each branch compares the category against a localized string resource and
                // replaces the fallback Intent. A category that matches none of them keeps the
                // ListViewActivity Intent with the extras put so far.
                if(getString(R.string.menu_shubhdin).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-ShubhDin");
                    bundle.putString("section", "shubhdin");
                    bundle.putString("title_id", String.valueOf(R.string.shubh_days));
                    intent = new Intent(this, ListDetailsDirectActivity.class);
                } else if (getString(R.string.menu_vivahdin).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-VivahDin");
                    bundle.putString("section", "vivahdin");
                    bundle.putString("title_id", String.valueOf(R.string.vivah_days));
                    intent = new Intent(this, ListDetailsDirectActivity.class);
                } else if (getString(R.string.menu_sankashtichaturthi).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-Sankasht Chaturthi");
                    bundle.putString("section", "sankashtichaturthi");
                    bundle.putString("title_id", String.valueOf(R.string.menu_sankashtichaturthi));
                    intent = new Intent(this, ListDetailsDirectActivity.class);
                } else if (getString(R.string.menu_holidays).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-Holidays");
                    bundle.putString("section", "holidays");
                    bundle.putString("title_id", String.valueOf(R.string.menu_holidays));
                    // This overwrites the URL taken from the drawer map with the holidays feed
                    // built from the base_feed_URL preference.
                    bundle.putString("url", PreferenceUtils.getPreference(getApplicationContext(), "base_feed_URL") + getString(R.string.holidays_url));
                    intent = new Intent(this, ListViewActivity.class);
                } else if (getString(R.string.menu_archives).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-Archive Page");
                    String panchangarchives = getResources().getString(R.string.lanvomex_archives_url);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(panchangarchives));
                    // EXTRA_APPLICATION_ID and SINGLE_TOP let a browser reuse the window tied to
                    // this package instead of opening a new one for every tap.
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, getApplicationContext().getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else if (getString(R.string.menu_lanvomex).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-Lanvomex Muhurt");
                    intent = new Intent(getApplicationContext(), DindarshikaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The number 5 is passed to DindarshikaActivity as its choice extra.
                    intent.putExtra("choice", 5);
                } else if (getString(R.string.menu_granthsampada).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-Granthalaya Granth");
                    // UTM tracking parameters are appended: the shop URL, then
                    // ?utm_source=androidapp, then the inherited utmSourceSuffix, then the fixed
                    // medium and campaign values.
                    String granthURL = getResources().getString(R.string.sanatan_shop_url) + "?utm_source=androidapp" + utmSourceSuffix + "&utm_medium=drawer.menu&utm_campaign=mr.lanvomex";
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(granthURL));
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, getApplicationContext().getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else if (getString(R.string.menu_ebook).equals(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-ebook");
                    String ebookURL = getResources().getString(R.string.sanatan_shop_ebook_url) + "?utm_source=androidapp" + utmSourceSuffix + "&utm_medium=drawer.menu&utm_campaign=mr.lanvomex";
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ebookURL));
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, getApplicationContext().getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else if ("donate".equalsIgnoreCase(selectedItem)) {
                    BaseApplication.logEvent("Nav Menu-Donate");
                    String donateURL = getResources().getString(R.string.donate_url) + "?utm_source=androidapp" + utmSourceSuffix + "&utm_medium=drawer.menu&utm_campaign=mr.lanvomex";
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(donateURL));
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, getApplicationContext().getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                // The collected extras are also attached to the external view Intents. The break
                // stops the outer loop at the first top-level match.
                intent.putExtras(bundle);
                break;
            } else {
                // When the title is not a top-level category, it is searched among that category's
                // sub-categories. The inner break leaves only the inner loop, so later categories
                // are still scanned.
                Collection<String> subMenusCategories = drawerMenuItems.get(category).keySet();
                for(String subCategory : subMenusCategories ) {
                    if(subCategory.equalsIgnoreCase(menuItem.getTitle().toString())) {
                        bundle.putString("section", "leftdrawermenu");
                        bundle.putString("main_category_id", category);
                        bundle.putString("main_category_url", "");
                        bundle.putString("sub_category_id", subCategory);
                        // For a sub-item, the URL comes straight from the inner map entry, and
                        // main_category_url stays empty.
                        bundle.putString("url",  drawerMenuItems.get(category).get(subCategory).toString());
                        bundle.putString("user_choice", subCategory.trim());
                        intent.putExtras(bundle);
                        // selectedItem becomes the parent category, not the sub-item. A sub-item
                        // under a category titled, say, Youtube therefore takes the social-link
                        // branch below.
                        selectedItem = category.trim();
                        break;
                    }
                }
            }
        }

        // These five English titles are matched without regard to case. The match uses the trimmed
        // top-level or parent category.
        if("Twitter".equalsIgnoreCase(selectedItem) ||
                "Facebook".equalsIgnoreCase(selectedItem) ||
                "Youtube".equalsIgnoreCase(selectedItem) ||
                "Visit Website".equalsIgnoreCase(selectedItem) ||
                "buy print copy".equalsIgnoreCase(selectedItem)) {
            // Both the Intent and the Bundle are replaced here, so every extra gathered in the
            // loop is dropped and only user_choice is kept.
            intent = new Intent(Intent.ACTION_VIEW);
            bundle = new Bundle();
            String uriStr;
            // Lower-casing selectedItem lets it match the lowercase case labels. Each label
            // corresponds to one title in the condition above, so uriStr is set on every path that
            // reaches this switch.
            switch (selectedItem.toLowerCase()) {
                case "visit website" :
                    BaseApplication.logEvent("Nav Menu-Website");
                    uriStr = getResources().getString(R.string.website_url) + "?utm_source=androidapp" + utmSourceSuffix + "&utm_medium=drawer.menu&utm_campaign=mr.lanvomex";
                    intent.setData(Uri.parse(uriStr));
                    bundle.putString("user_choice", selectedItem.trim());
                    break;

                case "buy print copy" :
                    BaseApplication.logEvent("Nav Menu-BuyCopy");
                    // The URL comes from AppConfig.buyCopyUrl, which holds whatever value the
                    // app's configuration copied into it at setup.
                    uriStr = AppConfig.buyCopyUrl;
                    intent.setData(Uri.parse(uriStr));
                    bundle.putString("user_choice", selectedItem.trim());
                    break;

                case "youtube" :
                    BaseApplication.logEvent("Nav Menu-Youtube");
                    uriStr = getString(R.string.sanatan_youtube_url);
                    intent.setData(Uri.parse(uriStr));
                    bundle.putString("user_choice", selectedItem.trim());
                    break;

                case "twitter" :
                    BaseApplication.logEvent("Nav Menu-Twitter");
                    uriStr = getString(R.string.sanatan_twitter_url);
                    intent.setData(Uri.parse(uriStr));
                    bundle.putString("user_choice", selectedItem.trim());
                    break;

                case "facebook" :
                    BaseApplication.logEvent("Nav Menu-Facebook");
                    uriStr = getString(R.string.sanatan_facebook_url);
                    intent.setData(Uri.parse(uriStr));
                    bundle.putString("user_choice", selectedItem.trim());
                    break;
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // This starts the Intent chosen in the loop, or the fallback ListViewActivity if
            // nothing matched.
            startActivity(intent);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
    }

    @Override
    public final void onVideoIconClick() {
        AppLogger.log("APPLOG", "Using overridden onVideoIconClick");
        // The managed-dialog API calls onCreateDialog(2) the first time and reuses that dialog
        // afterwards, so the video menu must already exist by then.
        showDialog(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Dialog ids 1 and 2 map to the muhurt and video menus, each titled from a string
        // resource.
        switch (id) {
            case 1:
                return muhurtMenu.createDialog(getString(R.string.muhurt));
            case 2:
                return videoMenu.createDialog(getString(R.string.v_section_title));
            default:
                // Any other id falls back to the superclass, which handles dialogs not defined
                // here.
                return super.onCreateDialog(id);
        }
    }
}
