/*
 * Each get() wraps a new single-thread executor in a new SingleExecutor, so nothing is shared
 * between calls.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements Provider3 {
    @Override
    public final Object get() {
        return new SingleExecutor(Executors.newSingleThreadExecutor());
    }
}
