/*
 * Looks up a work spec by the id held in executor and, unless the blocking query answers true,
 * calls handle with that id on every element of workSpecIds. It then passes the same list, the
 * database and the configuration to WorkSchedulers.schedule. Listeners therefore always run before
 * scheduling.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkCleanupRunnable implements Runnable {
    public final WorkDatabase database;
    public final WorkGenerationalId executor;
    public final List workSpecIds;
    public final WorkConfiguration schedulers;

    public WorkCleanupRunnable(WorkDatabase database, WorkGenerationalId executor, List workSpecIds, WorkConfiguration schedulers) {
        this.database = database;
        this.executor = executor;
        this.workSpecIds = workSpecIds;
        this.schedulers = schedulers;
    }

    @Override
    public final void run() {
        WorkDatabase database = this.database;
        WorkSpecDao workSpecDao = database.C();
        WorkGenerationalId executor = this.executor;
        String workSpecId = executor.workSpecId;
        // The query runs as a blocking database call on this thread, and a true result ends the
        // run without notifying or scheduling.
        if ((Boolean) androidx.room.util.DBUtil.performBlocking(workSpecDao.database, true, false, new WorkSpecQuery(workSpecId, 4))) {
            return;
        }
        List workSpecIds = this.workSpecIds;
        for (ExecutionListener listener : (List<ExecutionListener>) workSpecIds) {
            listener.handle(executor.workSpecId);
        }
        WorkSchedulers.schedule(schedulers, database, workSpecIds);
    }
}
