/*
 * Gives one of two components from a ServiceContainer, selected by kind: 0 gives the executor, and
 * any other value the scheduler.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SupplierDelegate implements vmb {
    public final int kind;
    public final ServiceContainer owner;

    public SupplierDelegate(ServiceContainer serviceContainer, int kind) {
        this.kind = kind;
        owner = serviceContainer;
    }

    @Override
    public final Object get() {
        // Each call reads the container's provider again, with no caching here, and passes the
        // result through MediaUtils.checkComponentReturn before returning it.
        switch (kind) {
            case 0:
                Executor executor = (Executor) owner.executorProvider.get();
                MediaUtils.checkComponentReturn(executor);
                return executor;
            default:
                ServiceContainer serviceContainer = owner;
                Scheduler3 timer = (Scheduler3) serviceContainer.schedulerProvider.get();
                MediaUtils.checkComponentReturn(timer);
                return timer;
        }
    }
}
