/*
 * WorkManager worker that posts a local reminder notification, at most once per intervalMinutes.
 * The static intervalMinutes must be set elsewhere before runs. The last post time is kept in
 * preferences under "beltara_scheduled_notification_time". A run posts only when more than the
 * interval has passed since that time. It first stores the new time, then skips posting if the app
 * is in the foreground. The notification reuses the one fixed id, so a new post replaces an
 * earlier one.
 */
package com.beltara.hoood.push.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.gi.elmundo.main.R;

import java.util.Objects;

import unnamed.NativeAdData;
import unnamed.NotificationRenderer;
import com.beltara.hoood.util.BeltaraUtils;
import com.beltara.hoood.BeltaraPrefManager;

public class BeltaraScheduledNotifications extends Worker {

    /**
     * Shared by all runs and read fresh on each doWork. Left at its default 0, every run after the
     * stored time qualifies.
     */
    public static long intervalMinutes;
    public BeltaraScheduledNotifications(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {

        long currentTime = System.currentTimeMillis();
        long validateTime;
        // Long arithmetic, so large values do not wrap an int. For example, 60 minutes gives
        // 3,600,000 ms.
        long intervalMillis = intervalMinutes * 60 * 1000;
        SharedPreferences prefs = BeltaraPrefManager.getPreferences();
        if (prefs != null) {
            validateTime = prefs.getLong("beltara_scheduled_notification_time", 0);
            // A stored 0 means no time was ever recorded. The first run stores now and cannot
            // post, because currentTime is not greater than currentTime plus an interval of 0 or
            // more.
            if (validateTime == 0){
                validateTime = currentTime;
                prefs = BeltaraPrefManager.getPreferences();
                if (prefs != null) {
                    prefs.edit().putLong("beltara_scheduled_notification_time", currentTime).apply();
                }
            }
        } else {
            // Without preferences nothing can be stored or compared, so validateTime equals now
            // and the check below fails, meaning nothing is posted.
            validateTime = currentTime;
        }

        // Strict comparison. With a stored time T and 60 minutes, a run at T + 3,600,000 does not
        // post, while a run at T + 3,600,001 does.
        if (currentTime > (validateTime + intervalMillis)){
            prefs = BeltaraPrefManager.getPreferences();
            if (prefs != null) {
                prefs.edit().putLong("beltara_scheduled_notification_time", currentTime).apply();
            }

            // The new time is already saved at this point, so a run while the app is in front
            // still uses up the interval without showing anything.
            if (BeltaraUtils.isAppInForeground(getApplicationContext())){
                return ListenableWorker.Result.success();
            }

            final NativeAdData message = new NativeAdData();
            // This value doubles as the notification id, so every scheduled post shares the same
            // id.
            message.extraFlag = 110105;
            message.scheduled = 1;
            String title;
            String description;
            prefs = BeltaraPrefManager.getPreferences();
            // Title and description come from "beltara_snt" and "beltara_snd", falling back to
            // string resources when unset or when preferences are unavailable.
            title = BeltaraPrefManager.appContext.getString(R.string.beltara_custom_notification_title);
            if (prefs != null) {
                title = prefs.getString("beltara_snt", title);
            }
            prefs = BeltaraPrefManager.getPreferences();
            description = BeltaraPrefManager.appContext.getString(R.string.beltara_custom_notification_description);
            if (prefs != null) {
                description = prefs.getString("beltara_snd", description);
            }
            message.title = title;
            message.description = description;

            Context applicationContext = getApplicationContext();
            // The renderer supplies the channel, icon, color, sound and vibration, all derived
            // from this message or from resources.
            NotificationRenderer renderer = new NotificationRenderer(applicationContext);
            Objects.toString(message);
            int notificationId = message.extraFlag;
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, 0,
                    applicationContext.getPackageManager()
                            .getLaunchIntentForPackage(applicationContext.getPackageName()), 201326592);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, renderer.getChannelId(message));
            builder.setContentTitle(message.title);
            builder.setContentText(message.description);
            // The small icon is looked up by the resource name "beltara_nc_icon" rather than by a
            // compile-time id.
            int iconId = renderer.getIconResId("beltara_nc_icon");
            builder.setSmallIcon(iconId);
            // auto-cancel
            builder.setAutoCancel(true);
            builder.setColor(renderer.getNameColor());
            builder.setContentIntent(contentIntent);
            // only alert once
            builder.setOnlyAlertOnce(true);
            builder.setSound(NotificationRenderer.getSoundUri(message));
            builder.setVibrate(NotificationRenderer.getVibrationPattern(message));
            // The message has no tag, so it is posted as is; the same id replaces the previous one.
            androidx.core.app.NotificationManagerCompat.from(applicationContext).notify(notificationId, builder.build());
        }

        // Success is returned on every path, whether or not a notification was posted, so
        // WorkManager never retries this work.
        return ListenableWorker.Result.success();
    }
}
