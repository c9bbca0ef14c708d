/*
 * Holds a Runnable and its timing so schedule can start it later on the SchedulerService's
 * executor.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelayTask implements ScheduledTaskFactory {
    public final SchedulerService scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedDelayTask(
            SchedulerService scheduler, Runnable task, long initialDelay, long period, TimeUnit unit) {
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(TaggedDelegate2 delegate) {
        SchedulerService scheduler = this.scheduler;
        // Each call starts a new repeating run, wrapped in a TaskRunner4 with the scheduler and
        // delegate; the period counts from the end of one run to the start of the next.
        return scheduler.executor.scheduleWithFixedDelay(new TaskRunner4(1, scheduler, this.task, delegate), this.initialDelay, this.period, this.unit);
    }
}
