package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public abstract class SystemJobSchedulers {
    public static final String TAG = Logger2.tagFor("SystemJobScheduler");

    /**
     * Fetches the platform job scheduler service. On API 34 and later it returns the scheduler
     * wrapped by JobSchedulerCompat; earlier versions get the service itself.
     */
    public static final JobScheduler getJobScheduler(Context ctx) {
        Object jobScheduler = ctx.getSystemService("jobscheduler");
        JobScheduler jobScheduler2 = (JobScheduler) jobScheduler;
        return Build.VERSION.SDK_INT >= 34 ? JobSchedulerCompat.wrap(jobScheduler2) : jobScheduler2;
    }
}
