/*
 * Supplies task and thread lists, plus UI-thread timing totals in milliseconds.
 */
package unnamed;

import java.util.List;

public interface TaskStatsSource {
    List getTasks();

    List getThreads();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
