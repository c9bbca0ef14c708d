/*
 * Wraps a runnable so that any throwable it raises is logged at SEVERE, together with the task's
 * description, and then propagated.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger LOGGER = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable task;

    public LogExceptionRunnable(Runnable task) {
        // A null task is rejected at construction, not later when run is called.
        com.google.common.base.Preconditions.checkNotNull(task, "task");
        this.task = task;
    }

    @Override
    public final void run() {
        Runnable task = this.task;

        try {
            task.run();
        } catch (Throwable e) {
            Level level = Level.SEVERE;

            LOGGER.log(level, "Exception while executing runnable " + task, e);
            // Runtime exceptions and errors are rethrown unchanged; a checked throwable is wrapped
            // in AssertionError because run cannot declare it.
            com.google.common.base.Throwables.throwIfUnchecked(e);
            throw new AssertionError(e);
        }

    }

    @Override
    public final String toString() {
        return "LogExceptionRunnable(" + this.task + ")";
    }
}
