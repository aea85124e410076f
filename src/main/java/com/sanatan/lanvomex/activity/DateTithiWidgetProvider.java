package com.sanatan.lanvomex.activity;

import android.appwidget.AppWidgetProvider;

/**
 * The home-screen widget of the date and tithi. The build only names its class in AppConfig.
 */
public class DateTithiWidgetProvider extends AppWidgetProvider {
}
