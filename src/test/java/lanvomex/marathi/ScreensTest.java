/*
 * Opens the screens the dashboard routes to and checks what they show, reading feeds from the
 * local stubs/feeds folder. Each test gets the intent a tap starts from DashboardTest's helpers.
 * shown() then builds that screen and waits for its background read, returning the title followed
 * by the rows.
 */
package lanvomex.marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sanatan.lanvomex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lanvomex.common.activities.ListViewActivity;

import mb.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Activity dashboard;

    @Before
    public void start() {
        // Overwrites the base the application stored, since Robolectric runs start-up before this
        // method. toURI ends an existing folder with a slash, so feed names append cleanly.
        PreferenceUtils.setPreference(RuntimeEnvironment.getApplication(), "base_feed_URL", new File("stubs/feeds").toURI().toString());
        dashboard = DashboardTest.startDashboard();
    }

    /** Opens the screen the intent names, waits for its list and returns its title and rows. */
    static List<String> shown(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The list screens call setContentView with a bare ListView, so it is the content frame's
        // only child.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Polls up to 500 times at 10 ms, about 5 seconds, running queued main-thread tasks so the
        // adapter post can land; the calendar's adapter is set at once.
        for(int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> shown = new ArrayList<>();
        shown.add(screen.getTitle().toString());
        // Still null if the feed read never finished, so getCount would throw.
        ListAdapter rows = list.getAdapter();
        for(int i = 0; i < rows.getCount(); i++) {
            shown.add(rows.getItem(i).toString());
        }
        return shown;
    }

    @Test
    public void listScreenShowsItsTitleAndFeed() throws Exception {
        assertEquals(List.of("Other Muhurt", "Vehicle purchase, 12 January", "House warming, 8 February"),
                shown(DashboardTest.pick(dashboard, R.id.muhurt_button, 2)));
    }

    @Test
    public void sectionScreenReadsTheSectionsFeed() throws Exception {
        assertEquals(List.of("Sankashti Chaturthi", "6 January", "5 February", "6 March"),
                shown(DashboardTest.choose(dashboard, "Sankashti Chaturthi")));
    }

    @Test
    public void calendarListsTheMonthsDaysInMarathi() throws Exception {
        List<String> calendar = shown(DashboardTest.choose(dashboard, "Calendar"));
        // One row per day plus the title row; a 31-day month gives 32.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) + 1, calendar.size());
        // Every month has a Monday and a Sunday, so both Marathi weekday names must appear.
        assertTrue(calendar.stream().anyMatch(day -> day.endsWith(" सोमवार")));
        assertTrue(calendar.stream().anyMatch(day -> day.endsWith(" रविवार")));
    }

    @Test
    public void unreadableFeedShowsTheMessage() throws Exception {
        // The path does not exist, so openStream fails; user_choice becomes the title above the
        // single error row.
        Intent intent = new Intent(dashboard, ListViewActivity.class).putExtra("url", "file:/no/such/feed.json").putExtra("user_choice", "Lost");
        assertEquals(List.of("Lost", dashboard.getString(R.string.feed_error)), shown(intent));
    }
}
