/*
 * Executor that starts a new, unpooled thread for each runnable it receives.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadPerTaskExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
