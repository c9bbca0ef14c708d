package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorSupplier implements DataSource2 {
    public static final ScheduledExecutorSupplier INSTANCE = new ScheduledExecutorSupplier();

    /**
     * Every call creates a new single-thread scheduled executor. It is wrapped in no9 unless it
     * already is one.
     */
    @Override
    public final Object get() {
        Object unused = mhj.i;
        final ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(mfc.b);
        return service instanceof no9 ? (no9) service : new no9(service);
    }
}
