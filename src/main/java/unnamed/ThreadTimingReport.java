/*
 * Exposes task and UI task timing lists, plus the UI thread's per-task maximum and total times.
 */
package unnamed;

import java.util.List;

public interface ThreadTimingReport {

  List getTaskTimings();

  List getUiTaskTimings();

  Long getMaxTimePerTaskInUiThreadMillis();

  Long getTotalTimeInUiThreadMillis();
}
