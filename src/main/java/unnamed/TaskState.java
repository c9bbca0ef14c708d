package unnamed;

/**
 * A delayed task of SerialExecutor2.schedule, as the scheduled handle (HtmlSerializer) sees it:
 * running is set when the task starts, cancelled when the handle cancels it. A task cancelled
 * before it starts never runs.
 */
public final class TaskState implements Runnable {
    public final Runnable task;
    public boolean running;
    public boolean cancelled;

    public TaskState(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        running = true;
        task.run();
    }
}
