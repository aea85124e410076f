/*
 * addItem fills three parallel lists that are kept in step by index, and createDialog shows them
 * as an AlertDialog list. A tap at position p hands the p-th choice number to itemClickListener.
 * The listener must be set before the user taps, or the tap throws NullPointerException.
 */
package mb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of a dashboard section, shown as a dialog: each item is a text with an icon, and tapping
 * one hands its choice number to itemClickListener.
 */
public class SectionMenu {

    public interface ItemClickListener {
        void onItemClick(int choice);
    }

    public ItemClickListener itemClickListener;

    private final Activity activity;
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconIds = new ArrayList<>();
    private final List<Integer> choices = new ArrayList<>();

    /**
     * @param id the dialog id the activity shows this menu under
     */
    public SectionMenu(Activity activity, int id) {
        this.activity = activity;
    }

    public void addItem(Resources resources, int titleId, int iconId, int choice) {
        // The title text is resolved here, when the item is added.
        titles.add(resources.getString(titleId));
        iconIds.add(iconId);
        choices.add(choice);
    }

    public Dialog createDialog(String title) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Puts the item's icon left of its text; icon id 0 shows no icon.
                view.setCompoundDrawablesWithIntrinsicBounds(iconIds.get(position), 0, 0, 0);
                return view;
            }
        };
        // which is the tapped position; for example, with choices 5, 7 and 9, a tap on the second
        // row hands 7 to the listener.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setAdapter(adapter, (dialog, which) -> itemClickListener.onItemClick(choices.get(which)))
                .create();
    }
}
