package unnamed;

import java.util.concurrent.TimeUnit;

public final class SystemNanoClock extends NanoClock {
    @Override
    public final long nanoTime() {
        // Built from the JVM's monotonic high-resolution timer, so the value does not follow
        // system clock changes and is only meaningful for measuring elapsed intervals.
        return System.nanoTime();
    }
}
