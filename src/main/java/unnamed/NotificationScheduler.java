package unnamed;

import android.content.Context;

import com.beltara.hoood.push.notifications.BeltaraScheduledNotifications;

/**
 * Stores the time in the static field before scheduling, so the value is set before the task is
 * queued.
 */
public final class NotificationScheduler implements Runnable {
    public final Context context;
    public final ScheduledTask2 task;
    public final long timeMillis;

    public NotificationScheduler(long j, Context context2, ScheduledTask2 scheduledTask) {
        this.timeMillis = j;
        this.context = context2;
        this.task = scheduledTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BeltaraScheduledNotifications.a = timeMillis;
        WorkContext.forContext(context).schedule("com.beltara.hoood.push.notifications.BeltaraScheduledNotifications", this.task);
    }
}
