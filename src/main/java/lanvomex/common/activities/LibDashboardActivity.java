/*
 * Shows the dashboard layout, wires its two buttons, then builds drawerMenuItems from a raw JSON
 * resource before calling the subclass's initMenus. onCreateOptionsMenu later turns that map into
 * menu items, and onOptionsItemSelected hands every choice except a submenu header to the
 * subclass. The muhurt button asks for dialog 1, which comes from the subclass's onCreateDialog.
 */
package lanvomex.common.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.sanatan.lanvomex.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import mb.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dashboard every build extends: a muhurt button showing dialog 1, a video button, and the
 * drawer's items as the options menu. The build fills the menus and routes the drawer's choices.
 */
public abstract class LibDashboardActivity extends Activity {

    /** Drawer categories in order, each an ordered map of sub-item name to feed URL. */
    public Map<String, Map<String, String>> drawerMenuItems = new LinkedHashMap<>();
    public String utmSourceSuffix = "";

    public abstract void initMenus();

    public abstract void onNavMenuItemSelected(MenuItem menuItem);

    public abstract void onVideoIconClick();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        findViewById(R.id.muhurt_button).setOnClickListener(view -> showDialog(1));
        findViewById(R.id.video_button).setOnClickListener(view -> onVideoIconClick());
        // Loaded before initMenus, so the subclass can already read drawerMenuItems there.
        loadDrawerMenuItems();
        initMenus();
    }

    /** Reads the drawer's data file, prefixing the stored feed base to each feed file name. */
    private void loadDrawerMenuItems() {
        String baseFeedUrl = PreferenceUtils.getPreference(getApplicationContext(), "base_feed_URL");
        try {
            // The \A delimiter makes next() return the whole file as one string; an empty file
            // throws NoSuchElementException rather than JSONException.
            JSONObject categories = new JSONObject(new Scanner(getResources().openRawResource(R.raw.drawer_menu), "UTF-8").useDelimiter("\\A").next());
            // Android's JSONObject keeps the file's key order, so categories and their entries
            // appear in the menu in file order.
            for(Iterator<String> names = categories.keys(); names.hasNext(); ) {
                String category = names.next();
                JSONObject subItems = categories.getJSONObject(category);
                Map<String, String> urls = new LinkedHashMap<>();
                for(Iterator<String> subNames = subItems.keys(); subNames.hasNext(); ) {
                    String subItem = subNames.next();
                    // Example: base B/ and entry holidays.json give B/holidays.json; an unset base
                    // gives only holidays.json, since getPreference returns an empty string.
                    urls.put(subItem, baseFeedUrl + subItems.getString(subItem));
                }
                drawerMenuItems.put(category, urls);
            }
        } catch (JSONException e) {
            // A malformed file or a non-string entry stops the activity, because the drawer cannot
            // be built.
            throw new IllegalStateException("Bad drawer data file", e);
        }
    }

    /** A category with one entry is an item; one with more is a submenu of its entries. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for(Map.Entry<String, Map<String, String>> category : drawerMenuItems.entrySet()) {
            // A one-entry category becomes a plain item titled with the category name, so its
            // entry's own name never appears.
            if(category.getValue().size() == 1) {
                menu.add(category.getKey());
            } else {
                SubMenu subMenu = menu.addSubMenu(category.getKey());
                for(String subItem : category.getValue().keySet()) {
                    subMenu.add(subItem);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A submenu header only opens its submenu, so it is not routed; every selection is
        // reported as handled.
        if(!item.hasSubMenu()) {
            onNavMenuItemSelected(item);
        }
        return true;
    }
}
