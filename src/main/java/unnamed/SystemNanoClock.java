package unnamed;

import java.util.concurrent.TimeUnit;

public final class SystemNanoClock extends NanoClock {
    @Override
    public final long nanoTime() {
        // Built from the wall clock in milliseconds, so resolution is 1 ms and the value follows
        // system clock changes. Example: 1500 ms gives 1,500,000,000 ns.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }
}
