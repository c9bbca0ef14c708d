/*
 * Executor that looks up the service locator on every call and hands each command to that
 * locator's main-thread executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutor
        implements Executor {

    @Override
    public final void execute(
            Runnable command) {
        ServiceLocator.getInstance()
                .executors.mainThreadExecutor.execute(command);
    }
}
