/*
 * Schedules and cancels the periodic broadcast that refreshes the home widget, and formats the
 * current time. scheduleUpdate and clearUpdate both build the same PendingIntent through
 * getAlarmIntent, so an alarm set by one can be cancelled by the other. scheduleUpdate cancels
 * first, so repeated calls leave a single alarm.
 */
package com.gi.elmundo.main.widgets.home;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmUtils {

    /**
     * Delay before the first alarm when no delay is given: 11000 ms, or 11 seconds.
     */
    public static final int INITIAL_INTERVAL_TIME = 11000;
    /**
     * Repeat period of 1000 * 60 * 60 ms, which is 3,600,000 ms or one hour.
     */
    public static final int DEFAULT_INTERVAL_TIME = (1000 * 60 * 60);

    public static void scheduleUpdate(Context context) {
        scheduleUpdate(context, INITIAL_INTERVAL_TIME);
    }

    public static void scheduleUpdate(Context context, long initialTime) {
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = getAlarmIntent(context.getApplicationContext());
        if (alarmManager != null) {
            // Cancel any previously set alarms
            alarmManager.cancel(intent);

            // Schedule the alarm
            alarmManager.setInexactRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + initialTime,
                    DEFAULT_INTERVAL_TIME,
                    intent);
        }
    }

    private static PendingIntent getAlarmIntent(Context context) {
        int versionValue;

        // this Intent will load the widget from the background
        Intent alarmIntent = new Intent(context.getApplicationContext(), NoticiasAppWidget.class);
        // The action, together with the target component and request code 0, identifies the
        // PendingIntent, and this identity is what lets cancel match an earlier alarm.
        alarmIntent.setAction("com.gi.elmundo.AUTO_UPDATE");

        // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // passed there; older versions get no flags.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            versionValue = 0;
        }else{
            versionValue = PendingIntent.FLAG_MUTABLE;
        }

        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, alarmIntent, versionValue);
    }

    public static void clearUpdate(Context context) {
        // Get the Alarm Service.
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // Cancel the pending intent.
        if (alarmManager != null) {
            alarmManager.cancel(getAlarmIntent(context.getApplicationContext()));
        }
    }

    public static String getCurrentTime(String timeformat){
        // Creates a new formatter on each call, since SimpleDateFormat is not thread-safe. It uses
        // the device's default locale and the current time.
        return new SimpleDateFormat(timeformat, Locale.getDefault()).format(new Date());
    }
}
