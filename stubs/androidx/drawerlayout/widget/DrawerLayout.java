// Stand-in for androidx's DrawerLayout, which is not served here: the first child is the content,
// the children after it are the drawer panes.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub hides later children, while androidx slides gravity-marked drawers closed.
     */
    public void closeDrawers() {
        for(int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }
}
