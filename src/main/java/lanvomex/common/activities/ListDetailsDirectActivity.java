package lanvomex.common.activities;

import android.app.Activity;

public class ListDetailsDirectActivity extends Activity {
}
