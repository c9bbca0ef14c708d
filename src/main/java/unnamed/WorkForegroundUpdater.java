/*
 * Holds what is needed to move work into the foreground: the task executor, the foreground
 * processor, and the work spec DAO, which is taken from the WorkDatabase once at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

public final class WorkForegroundUpdater {
    static {
        // Logger2.tagFor is called with this class's tag once when the class loads; the result is
        // not stored.
        Logger2.tagFor("WMFgUpdater");
    }

    public final TaskExecutor taskExecutor;
    public final ForegroundProcessor foregroundProcessor;
    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor, ForegroundProcessor foregroundProcessor) {
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor;
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
