/*
 * Reuses the list screen with the feed URL built as stored base plus the section extra plus .json,
 * so section shubhdin gives base + shubhdin.json.
 */
package lanvomex.common.activities;

import mb.PreferenceUtils;

/**
 * The list of a section that comes without a url: its feed is named after the extra section.
 */
public class ListDetailsDirectActivity extends ListViewActivity {

    @Override
    protected String feedUrl() {
        return PreferenceUtils.getPreference(getApplicationContext(), "base_feed_URL") + getIntent().getStringExtra("section") + ".json";
    }
}
