package unnamed;

/**
 * The timer task of SerialExecutor2.schedule: when the scheduler fires, the wrapped task is handed
 * to the serial executor, so it runs in order with the other queued tasks.
 */
public final class ScheduleRunnable implements Runnable {
    public final int kind;
    public final SerialExecutor2 executor;
    public final TaskState taskWrapper;
    public final Runnable task;

    public ScheduleRunnable(int kind, SerialExecutor2 executor, TaskState taskWrapper, Runnable task) {
        this.kind = kind;
        this.executor = executor;
        this.taskWrapper = taskWrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        this.executor.execute(this.taskWrapper);
    }

    @Override
    public final String toString() {
        return this.task.toString() + "(scheduled in SynchronizationContext)";
    }
}
