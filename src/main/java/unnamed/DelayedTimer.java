package unnamed;

import com.google.common.base.Ticker;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs task once its deadline (in ticker nanoseconds) has passed, the way gRPC's Rescheduler does:
 * pendingFuture is the wake-up scheduled on scheduler; when it fires, the check itself runs on
 * executor (SwitchRunnable kind 12), which either runs task or schedules a new wake-up for the
 * time left. A disabled timer only forgets its wake-up.
 */
public final class DelayedTimer {
    public final Runnable task;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final Ticker ticker;
    public long deadline;
    public boolean enabled;
    public ScheduledFuture pendingFuture;

    public DelayedTimer(Runnable task, Executor executor, ScheduledExecutorService scheduler, Ticker ticker) {
        this.task = task;
        this.executor = executor;
        this.scheduler = scheduler;
        this.ticker = ticker;
    }
}
