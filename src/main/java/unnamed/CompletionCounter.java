/*
 * Holds a set of tasks with a count of those not yet completed, which starts at the number of
 * tasks and is meant to be changed atomically through the shared field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {

    public final ValueProvider4[] tasks;
    private volatile int notCompletedCount$volatile;

    /**
     * Reflective updater bound by name to the volatile counter above; renaming that field breaks
     * this lookup when the class loads.
     */
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");

    public CompletionCounter(ValueProvider4[] tasks) {
        this.tasks = tasks;
        this.notCompletedCount$volatile = tasks.length;
    }

}
