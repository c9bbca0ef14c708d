/*
 * Keeps a single positive rate value in an AtomicLong and has a shared logger for the class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class RateLimiter {
    public static final Logger logger = Logger.getLogger(RateLimiter.class.getName());
    public final AtomicLong rate = new AtomicLong();

    public RateLimiter(long l) {
        // A value of zero or less throws IllegalArgumentException before any rate is stored.
        com.google.common.base.Preconditions.checkArgument(l > 0L, "value must be positive");
        this.rate.set(l);
    }
}
