/*
 * Drives a home-screen news list widget: it builds each instance's RemoteViews, wires the list to
 * NoticiasWidgetService and handles the broadcasts that taps send back. onUpdate rebuilds the
 * views at most once per 10-second window and stores the rebuild time in shared preferences under
 * CREATION_TIME_KEY. The connectivity branch of onReceive reads that time and reschedules the next
 * update through AlarmUtils for an hour after the last one. Item taps open an article or the main
 * screen, the logo opens the main screen, and the refresh button re-enters onUpdate carrying its
 * own timestamp.
 */
package com.gi.elmundo.main.widgets.home;

import android.preference.PreferenceManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppUtils5;

public class NoticiasAppWidget extends AppWidgetProvider
{
    /**
     * Holds the time of the last rebuild. onUpdate compares it with now for the 10-second
     * cooldown, and onReceive sets it before calling onUpdate.
     */
    public long lastUpdateTime;
    public long lastRefreshTime;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The base class first dispatches the standard widget broadcasts to onUpdate, onEnabled,
        // onDisabled and the other callbacks; the switch then handles this widget's own actions.
        super.onReceive(context, intent);

        if (intent != null && intent.getAction() != null)
        {
            AppWidgetManager appWidgetManager;
            switch(intent.getAction())
            {
                case "com.gi.elmundo.WIDGET_ITEM_CLICK":
                    BaseBundle extras = intent.getExtras();
                    if (extras != null)
                    {
                        String url = extras.getString("com.gi.elmundo.EXTRA_ITEM");
                        Intent launchActivityIntent;
                        // A non-empty URL opens that article's detail screen; a missing or empty
                        // one falls back to the main screen. NEW_TASK is required when starting an
                        // activity from a receiver context, and CLEAR_TASK replaces any task the
                        // app had open.
                        if (!TextUtils.isEmpty(url))
                        {
                            launchActivityIntent = new Intent(context, CMSSingleDetailActivity.class);
                            launchActivityIntent.putExtra("arg_url_cms_item", url)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        else
                            launchActivityIntent = new Intent(context, MainContainerActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        launchActivityIntent.putExtra("arg_from", "widget");

                        // A failed launch is only logged, so a bad tap does not crash the
                        // receiver.
                        try
                        {
                            context.startActivity(launchActivityIntent);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    break;

                case "com.gi.elmundo.WIDGET_ELMUNDO_CLICK":
                    context.startActivity(new Intent(context, MainContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    break;

                case "com.gi.elmundo.AUTO_UPDATE":
                case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
                    // Only the custom action reads UPDATING_TIME, which the refresh button carries
                    // as the time its views were built. Example: views built at t=1,000,000 and
                    // tapped at t=1,005,000 give 5,000 ms, which is not above the 10,000 ms
                    // cooldown, so onUpdate does nothing. Every other case starts from 0, so the
                    // cooldown check passes.
                    if (intent.getExtras() != null && intent.getExtras().containsKey("UPDATING_TIME") &&
                            !intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
                        lastUpdateTime = intent.getExtras().getLong("UPDATING_TIME", 0);
                    else
                        lastUpdateTime = 0;

                    appWidgetManager = AppWidgetManager.getInstance(context);
                    // Looks up every placed instance of this provider so that one broadcast
                    // refreshes all of them.
                    int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));

                    onUpdate(context, appWidgetManager, widgetIds);
                    break;

                case ConnectivityManager.CONNECTIVITY_ACTION:
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

                    if (AppUtils5.isNetworkAvailable(context))
                    {
                        lastRefreshTime = System.currentTimeMillis();
                        // CREATION_TIME_KEY holds the time onUpdate last rebuilt the views, or 0
                        // after onDisabled or before any update.
                        lastUpdateTime = sharedPreferences.getLong("CREATION_TIME_KEY", 0);

                        long delta = lastRefreshTime - lastUpdateTime;
                        long milisegundos_que_faltan = DateUtils.HOUR_IN_MILLIS - delta;
                        long milisegundos_en_el_que_actualizara;

                        // If more than an hour has passed since the last update (including a
                        // stored 0), the next update is set for 11 seconds; otherwise the wait is
                        // the rest of the hour. Example: an update 20 minutes ago gives a delta of
                        // 1,200,000 ms and a wait of 2,400,000 ms.
                        if (delta > DateUtils.HOUR_IN_MILLIS)
                            milisegundos_en_el_que_actualizara = 11 * DateUtils.SECOND_IN_MILLIS;
                        else
                            milisegundos_en_el_que_actualizara = milisegundos_que_faltan;

                        // The pending schedule is cleared before a new one is set; going offline
                        // clears it without rescheduling.
                        AlarmUtils.clearUpdate(context);
                        AlarmUtils.scheduleUpdate(context, milisegundos_en_el_que_actualizara);
                    }
                    else
                        AlarmUtils.clearUpdate(context);

                    break;
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        final long COOLDOWN_MILLIS = 10 * DateUtils.SECOND_IN_MILLIS;

        lastRefreshTime = System.currentTimeMillis();
        // A call within 10 seconds of lastUpdateTime skips the whole rebuild and leaves the views
        // as they are.
        boolean performUpdate = lastRefreshTime - lastUpdateTime > COOLDOWN_MILLIS;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (performUpdate)
        {
            lastUpdateTime = System.currentTimeMillis();

            if (sharedPreferences != null)
                sharedPreferences.edit().putLong("CREATION_TIME_KEY", lastUpdateTime).apply();
            for (int appWidgetId : appWidgetIds)
            {
                Intent widgetIntentService = new Intent(context, NoticiasWidgetService.class);
                widgetIntentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Intents that differ only in extras compare as equal. Encoding the whole intent,
                // widget id included, as its data URI gives each widget its own adapter binding.
                widgetIntentService.setData(Uri.parse(widgetIntentService.toUri(Intent.URI_INTENT_SCHEME)));

                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.noticias_app_widget);
                rv.setRemoteAdapter(R.id.widget_list_view, widgetIntentService);
                rv.setTextViewText(R.id.widget_app_update_text, context.getString(R.string.elmundo_widget_last_update_text) +
                        new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date()));

                rv.setEmptyView(R.id.widget_list_view, R.id.widget_empty_view);

                // ITEM
                Intent intentWidgetClick = new Intent(context, NoticiasAppWidget.class);
                intentWidgetClick.setAction("com.gi.elmundo.WIDGET_ITEM_CLICK");
                intentWidgetClick.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

                widgetIntentService.setData(Uri.parse(widgetIntentService.toUri(Intent.URI_INTENT_SCHEME)));
                widgetIntentService.setPackage(context.getPackageName());

                // Item taps are broadcast back to this provider. On Android 12 and later the
                // template must be mutable so each row's fill-in intent can add its extras.
                rv.setPendingIntentTemplate(R.id.widget_list_view,
                        PendingIntent.getBroadcast(context, 0, intentWidgetClick, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

                // REFRESH BUTTON
                Intent refreshWidgetClick = new Intent(context, NoticiasAppWidget.class);
                // Carries this rebuild's time so that a tap soon afterwards is stopped by the
                // cooldown; FLAG_UPDATE_CURRENT refreshes the extra on each rebuild.
                refreshWidgetClick.putExtra("UPDATING_TIME", lastUpdateTime);
                refreshWidgetClick.setAction("com.gi.elmundo.AUTO_UPDATE");
                refreshWidgetClick.setPackage(context.getPackageName());

                rv.setOnClickPendingIntent(R.id.widget_refresh_view,
                        PendingIntent.getBroadcast(context, 0, refreshWidgetClick, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));

                // TITLEBAR LOGO
                Intent mainClickIntent = new Intent(context, NoticiasAppWidget.class);
                mainClickIntent.setAction("com.gi.elmundo.WIDGET_ELMUNDO_CLICK");
                mainClickIntent.setPackage(context.getPackageName());
                rv.setOnClickPendingIntent(R.id.widget_app_logo,
                        PendingIntent.getBroadcast(context, 0, mainClickIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                PendingIntent.FLAG_IMMUTABLE : 0));

                // Asks the list's factory to reload its data, then pushes the rebuilt views to the
                // host.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
            }
            super.onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public final void onEnabled(Context context)
    {
        super.onEnabled(context);
        AlarmUtils.clearUpdate(context);
        // When the first instance is placed, any old schedule is dropped and an update is set for
        // 11 seconds later.
        AlarmUtils.scheduleUpdate(context, 11 * DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public final void onDisabled(Context context)
    {
        AlarmUtils.clearUpdate(context);
        // Resetting the stored time to 0 makes the connectivity handler treat the data as more
        // than an hour old.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("CREATION_TIME_KEY", 0).apply();
    }
}
