/*
 * Makes threads from the default thread factory, each running the given task wrapped in a
 * TaskRunnable that also receives this factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return Executors.defaultThreadFactory().newThread(new TaskRunnable(this, r));
    }
}
