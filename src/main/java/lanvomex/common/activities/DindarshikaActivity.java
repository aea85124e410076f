package lanvomex.common.activities;

import android.app.Activity;

public class DindarshikaActivity extends Activity {
}
