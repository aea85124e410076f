package lanvomex.common.activities;

import android.app.Activity;

public class ListViewActivity extends Activity {
}
