/*
 * Stores the arguments of a fixed-rate schedule so the task can be started later. Each schedule
 * call wraps the command, the executor and the given delegate in a DispatchRunnable7 and submits
 * it to the executor's scheduler at a fixed rate.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateSchedule implements ScheduledTaskFactory {
    public final SchedulingExecutor executor;
    public final long initialDelay;
    public final Runnable command;
    public final long period;
    public final TimeUnit unit;

    public FixedRateSchedule(SchedulingExecutor executor, Runnable command, long initialDelay, long period, TimeUnit unit) {
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(TaggedDelegate2 taggedDelegate2) {
        SchedulingExecutor executor = this.executor;
        return executor.scheduler.scheduleAtFixedRate(new DispatchRunnable7(1, executor, this.command, taggedDelegate2), this.initialDelay, this.period, this.unit);
    }
}
