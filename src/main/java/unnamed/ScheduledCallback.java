/*
 * Keeps a scheduler, a task and a delay with its time unit, and on each schedule call submits the
 * task, wrapped with the given state, to the scheduler's executor as one delayed run. The returned
 * future belongs to that single run, so calling schedule again queues another run.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledCallback implements ScheduledTaskFactory {
    public final TaskScheduler scheduler;
    public final Runnable task;
    public final long delay;
    public final TimeUnit timeUnit;

    public ScheduledCallback(TaskScheduler scheduler, Runnable task, long delay, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.timeUnit = timeUnit;
    }

    @Override // unnamed.ScheduledTaskFactory
    public final ScheduledFuture schedule(TaggedDelegate2 state) {
        TaskScheduler scheduler = this.scheduler;
        // The task is wrapped together with the scheduler and the state passed in, so the executor
        // runs the TaggedDelegate1 rather than the bare task.
        TaggedDelegate1 taggedDelegate = new TaggedDelegate1(3, scheduler, this.task, state);
        return scheduler.executor.schedule(taggedDelegate, this.delay, this.timeUnit);
    }
}
