/*
 * Lists every day of the current month as its number and weekday name, formatted in
 * AppConfig.language's locale, and titles the screen with the month and year.
 */
package lanvomex.common.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import eb.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The calendar: the days of the current month with their weekdays, in the app's language.
 */
public class DindarshikaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppConfig.language must hold a language code such as mr, which gives Marathi month and
        // weekday names.
        Locale locale = new Locale(AppConfig.language);
        Calendar day = Calendar.getInstance();
        setTitle(new SimpleDateFormat("LLLL yyyy", locale).format(day.getTime()));
        SimpleDateFormat dayFormat = new SimpleDateFormat("d EEEE", locale);
        List<String> days = new ArrayList<>();
        // getActualMaximum gives the month's real length, so a leap February runs 1 to 29; only
        // the day field changes, so month and year stay fixed.
        for(int date = 1; date <= day.getActualMaximum(Calendar.DAY_OF_MONTH); date++) {
            day.set(Calendar.DAY_OF_MONTH, date);
            days.add(dayFormat.format(day.getTime()));
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, days));
        setContentView(listView);
    }
}
