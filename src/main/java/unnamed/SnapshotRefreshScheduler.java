/*
 * On each signal, schedules a single delayed refresh on an executor obtained from the supplier. A
 * class-wide flag, guarded by the class lock, stops further signals from scheduling more refreshes
 * once one has been queued.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class SnapshotRefreshScheduler implements SignalListener {
    public final ExecutorSupplier snapshotSupplier;
    /**
     * Math.max(5, 10) is always 10, so the refresh is scheduled 10 minutes after the signal.
     */
    public final int refreshDelayMinutes = Math.max(5, 10);
    /**
     * Static, so it is shared by all instances. It is read and written only while the class lock
     * is held.
     */
    public static boolean refreshScheduled = false;

    public SnapshotRefreshScheduler(ExecutorSupplier executorSupplier) {
        this.snapshotSupplier = executorSupplier;
    }

    @Override
    public final void onSignal() {
        synchronized (SnapshotRefreshScheduler.class) {
            if (!refreshScheduled) {
                RefreshAction refreshAction = new RefreshAction(this);
                long delay = this.refreshDelayMinutes;
                TimeUnit timeUnit = TimeUnit.MINUTES;
                SchedulingExecutor schedulingExecutor = (SchedulingExecutor) this.snapshotSupplier.get();
                RefreshRunner refreshRunner = new RefreshRunner(this, refreshAction, schedulingExecutor, delay);
                schedulingExecutor.getClass();
                TrustedTask task = new TrustedTask(Executors.callable(refreshRunner, null));
                // The executor's delegate schedules the wrapped runner after the delay. The
                // returned future is wrapped so that listeners can be attached to it.
                ObservableFuture scheduled = new ScheduledTaskFuture(task, schedulingExecutor.delegate.schedule(task, delay, timeUnit));
                // The listener runs inline on whichever thread completes the future.
                scheduled.addListener(new TaskRunnable(18, scheduled), InlineExecutor.INSTANCE);
                // Set inside the lock after scheduling, so concurrent signals see it and skip.
                refreshScheduled = true;
            }
        }
    }
}
