/*
 * Carries the work database and foreground processor together, with a prefixed log tag for
 * progress updates.
 */
package unnamed;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdaterParams {
    public final ForegroundProcessor taskExecutor;
    public final WorkDatabase database;
    /**
     * The tag is built once, when the class loads.
     */
    public static final String TAG = Logger3.tagWithPrefix("WorkProgressUpdater");

    public WorkProgressUpdaterParams(WorkDatabase workDatabase, ForegroundProcessor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
