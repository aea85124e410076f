/*
 * A test used to run the app on the desktop. It stores the local stubs/feeds folder as the feed
 * base and starts whatever activity the launch intent names. It prints every visible non-empty
 * text, then each drawer entry with submenu entries indented, and draws the window into
 * target/screen.png. NATIVE graphics mode makes the drawing produce real pixels.
 */
package lanvomex.marathi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import mb.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the launcher activity as the phone's launcher does, on the stub feeds, prints its
 * screen and drawer and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity starts, so its drawer URLs point at the local folder.
        PreferenceUtils.setPreference(app, "base_feed_URL", new File("stubs/feeds").toURI().toString());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the intent, so this works for whichever launcher activity the
        // build declares.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = activity.getWindow().getDecorView();
        print(root);
        Menu menu = shadowOf(activity).getOptionsMenu();
        for(int i = 0; i < menu.size(); i++) {
            System.out.println("drawer: " + menu.getItem(i).getTitle());
            for(int j = 0; menu.getItem(i).hasSubMenu() && j < menu.getItem(i).getSubMenu().size(); j++) {
                System.out.println("drawer:   " + menu.getItem(i).getSubMenu().getItem(j).getTitle());
            }
        }
        // createBitmap throws IllegalArgumentException if layout left the width or height at zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try(FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // A depth-first walk in view order; an invisible or gone view is skipped together with all
        // its children.
        if(view.getVisibility() != View.VISIBLE) return;
        if(view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        for(int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
