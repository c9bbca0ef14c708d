/*
 * Schedules a TaggedDelegate2 and returns the ScheduledFuture for it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledTaskFactory {
    ScheduledFuture schedule(TaggedDelegate2 task);
}
