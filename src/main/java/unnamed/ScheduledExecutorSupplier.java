package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorSupplier implements DataSource2 {
    public static final ScheduledExecutorSupplier INSTANCE = new ScheduledExecutorSupplier();

    /**
     * Every call creates a new single-thread scheduled executor. It is wrapped in Guava's
     * listening decorator unless it already is one.
     */
    @Override
    public final Object get() {
        final ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(Executors.defaultThreadFactory());
        return MoreExecutors.listeningDecorator(service);
    }
}
