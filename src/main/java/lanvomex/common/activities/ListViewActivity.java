/*
 * onCreate sets the title and an empty ListView, and gets the address from feedUrl, which
 * subclasses override. It then reads the feed on a background thread. The titles, or a single
 * error row, go back to the UI thread as the list's adapter, so the list stays empty until the
 * read ends.
 */
package lanvomex.common.activities;

import a6.AppLogger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sanatan.lanvomex.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;

/**
 * Lists the titles of a feed, a JSON array of objects each with a title. The title of the screen
 * is the string whose id the extra title_id holds, else the extra user_choice.
 */
public class ListViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String titleId = getIntent().getStringExtra("title_id");
        // title_id holds a string resource id as decimal text and must parse as an int; without
        // it, user_choice is used and may be null.
        setTitle(titleId != null ? getString(Integer.parseInt(titleId)) : getIntent().getStringExtra("user_choice"));
        ListView listView = new ListView(this);
        setContentView(listView);
        String url = feedUrl();
        // The feed is read off the main thread; the list is filled back on it.
        new Thread(() -> {
            List<String> titles = new ArrayList<>();
            try(InputStream in = new URL(url).openStream()) {
                // Each element must be an object with a string title, or the whole feed falls back
                // to the error row.
                JSONArray items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for(int i = 0; i < items.length(); i++) {
                    titles.add(items.getJSONObject(i).getString("title"));
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL, a network error or a missing title, drops the
                // titles already read and shows only feed_error.
                AppLogger.log("APPLOG", "Feed not read: " + url + ": " + e);
                titles = Collections.singletonList(getString(R.string.feed_error));
            }
            // A final copy is needed because titles is reassigned in the catch, and a lambda may
            // capture only effectively final locals.
            List<String> shown = titles;
            runOnUiThread(() -> listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown)));
        }).start();
    }

    /** The feed's URL: the extra url. */
    protected String feedUrl() {
        return getIntent().getStringExtra("url");
    }
}
