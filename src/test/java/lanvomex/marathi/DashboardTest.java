/*
 * Robolectric tests of the Marathi build's dashboard, started through the app's launch intent so
 * the real application start-up runs first. The helpers pick and choose act as a user would: tap a
 * button and then a dialog row, or choose a drawer item. They return the intent the activity then
 * started, and each test checks its target class, extras and URL. The helpers are static, so
 * ScreensTest reuses them.
 */
package lanvomex.marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.sanatan.lanvomex.R;

import eb.AppConfig;

import lanvomex.common.activities.DindarshikaActivity;
import lanvomex.common.activities.ListDetailsDirectActivity;
import lanvomex.common.activities.ListViewActivity;
import lanvomex.marathi.activities.DashboardActivity;

import mb.PreferenceUtils;

import nb.AppUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Expected stored feed base: secondaryBaseUrl, which the first test shows equals primaryUrl,
     * plus the Marathi build's feeds path.
     */
    static final String BASE = AppUrls.primaryUrl + "/LanvomexMarathi/FeedsLive/";
    DashboardActivity activity;

    @Before
    public void start() {
        activity = startDashboard();
    }

    /** Starts the launcher activity as the phone's launcher does. */
    static DashboardActivity startDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the manifest's launcher activity, so the cast fails if that is
        // not DashboardActivity. setup() runs create through resume, so buttons and the drawer map
        // exist.
        return (DashboardActivity) Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
    }

    /** Taps a menu button, then the dialog's item at position; returns the intent started. */
    static Intent pick(Activity activity, int button, int position) {
        activity.findViewById(button).performClick();
        // Lets anything the click queued on the main thread run before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        // Takes the next started intent off Robolectric's record, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Chooses the drawer item with that title, in a submenu or not; returns the intent started. */
    static Intent choose(Activity activity, String title) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        for(int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // If a submenu entry matches, it replaces item, so the title check below passes for
            // that entry; a header whose own title matches is also chosen.
            Menu sub = item.hasSubMenu() ? item.getSubMenu() : null;
            for(int j = 0; sub != null && j < sub.size(); j++) {
                if(sub.getItem(j).getTitle().equals(title)) item = sub.getItem(j);
            }
            if(item.getTitle().equals(title)) {
                // Called directly, as the menu would call it; choosing a submenu header starts
                // nothing, so this returns null.
                activity.onOptionsItemSelected(item);
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Neither a top-level item nor any submenu entry has that title.
        throw new AssertionError(title);
    }

    @Test
    public void startUpHoldsTheMarathiBuildAndTheFeedBase() {
        // These values come from the Marathi application's configureApp, which runs during
        // start-up.
        assertEquals("mr", AppConfig.language);
        assertEquals("ANDROID_LANVOMEX_MARATHI", AppConfig.appId);
        assertEquals(AppUrls.primaryUrl, AppConfig.secondaryBaseUrl);
        assertEquals(DashboardActivity.class, AppConfig.dashboardActivityClass);
        // Shows that BaseApplication stored the base from AppConfig at start-up.
        assertEquals(BASE, PreferenceUtils.getPreference(activity, "base_feed_URL"));
    }

    @Test
    public void muhurtDialogOpensItsThreeScreens() {
        // Row 0 opens a section list whose title_id holds a string resource id as text.
        Intent shubh = pick(activity, R.id.muhurt_button, 0);
        assertEquals(ListDetailsDirectActivity.class.getName(), shubh.getComponent().getClassName());
        assertEquals("shubhdin", shubh.getStringExtra("section"));
        assertEquals(R.string.shubh_days, Integer.parseInt(shubh.getStringExtra("title_id")));
        assertEquals("vivahdin", pick(activity, R.id.muhurt_button, 1).getStringExtra("section"));
        // Row 2 instead opens the plain list screen with a full URL built from the feed base.
        Intent anya = pick(activity, R.id.muhurt_button, 2);
        assertEquals(ListViewActivity.class.getName(), anya.getComponent().getClassName());
        assertEquals(R.string.anya_muhurt, Integer.parseInt(anya.getStringExtra("title_id")));
        assertEquals(BASE + "anyamuhurt.json", anya.getStringExtra("url"));
    }

    @Test
    public void videoDialogOpensLinksAndListScreensOnce() {
        Intent link = pick(activity, R.id.video_button, 0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://videos.example/naamsatsang", link.getDataString());
        Intent festivals = pick(activity, R.id.video_button, 4);
        assertEquals(ListViewActivity.class.getName(), festivals.getComponent().getClassName());
        assertEquals(R.string.v_festivals, Integer.parseInt(festivals.getStringExtra("title_id")));
        assertEquals(BASE + "videofestivals.json", festivals.getStringExtra("url"));
        // Null here shows that the two taps started nothing beyond the two intents already read.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerRoutesEachKindOfItem() {
        // A one-entry category routed as a section; Holidays is then routed by its URL from the
        // drawer data.
        Intent section = choose(activity, "Sankashti Chaturthi");
        assertEquals(ListDetailsDirectActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("sankashtichaturthi", section.getStringExtra("section"));
        assertEquals(BASE + "holidays.json", choose(activity, "Holidays").getStringExtra("url"));
        Intent calendar = choose(activity, "Calendar");
        assertEquals(DindarshikaActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals(5, calendar.getIntExtra("choice", 0));
        // Calendar carries choice 5; the mask isolates FLAG_ACTIVITY_CLEAR_TOP from any other
        // flags set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, calendar.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals("https://shop.example/?utm_source=androidapp&utm_medium=drawer.menu&utm_campaign=mr.lanvomex",
                choose(activity, "Granth Sampada").getDataString());
        Intent plain = choose(activity, "Festivals");
        assertEquals(ListViewActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(BASE + "festivals.json", plain.getStringExtra("url"));
        Intent sub = choose(activity, "Devi Aarti");
        // Devi Aarti is a submenu entry, and its intent names its category.
        assertEquals("Aarti", sub.getStringExtra("main_category_id"));
        assertEquals(BASE + "deviaarti.json", sub.getStringExtra("url"));
        assertEquals("https://twitter.example/", choose(activity, "Twitter").getDataString());
        // Follows whatever value start-up gave AppConfig.buyCopyUrl.
        assertEquals(AppConfig.buyCopyUrl, choose(activity, "Buy Print Copy").getDataString());
    }
}
