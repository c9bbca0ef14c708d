/*
 * Records the constructor's long value in a static field of the scheduled-notifications class,
 * then enqueues the given periodic request as unique work named after that class's fully qualified
 * name. Because each run targets the same unique name with the UPDATE policy, only one periodic
 * request under that name exists at a time.
 */
package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.beltara.hoood.push.notifications.BeltaraScheduledNotifications;

public final class NotificationScheduler implements Runnable {
    public final Context context;
    public final PeriodicWorkRequest task;
    public final long timeMillis;

    public NotificationScheduler(long j, Context context2, PeriodicWorkRequest scheduledTask) {
        this.timeMillis = j;
        this.context = context2;
        this.task = scheduledTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BeltaraScheduledNotifications.intervalMinutes = timeMillis;
        // A new interval replaces the work scheduled before.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "com.beltara.hoood.push.notifications.BeltaraScheduledNotifications", ExistingPeriodicWorkPolicy.UPDATE, this.task);
    }
}
