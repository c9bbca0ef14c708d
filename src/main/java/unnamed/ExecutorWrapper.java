/*
 * Wraps a scheduled executor so it can be released through a single shutdown or close call.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorWrapper implements ShutdownableResource {
    public final ExecutorService executor;

    public ExecutorWrapper(ScheduledExecutorService scheduledExecutorService) {
        // Fails with NullPointerException at construction when given null.
        scheduledExecutorService.getClass();
        this.executor = scheduledExecutorService;
    }

    @Override
    public final void close() {
        // Closing only requests shutdown, so tasks already submitted may still run afterward.
        this.shutdown();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }
}
