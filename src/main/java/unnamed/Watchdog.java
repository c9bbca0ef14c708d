/*
 * Runnable meant for periodic scheduling that checks a concurrent map of entries on each pass,
 * returning at once when the map is empty. Anything thrown during a pass is logged at SEVERE and
 * swallowed, and close simply calls shutdown, which cancels the stored scheduled future.
 */
package unnamed;

import com.google.common.base.Preconditions;
import org.threeten.bp.Duration;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Watchdog implements Runnable, ShutdownableResource {
    public static final Logger LOGGER = Logger.getLogger(Watchdog.class.getName());
    public final Duration listener;
    public final ScheduledExecutorService executor;
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public ScheduledFuture<?> watchdogTask;

    public Watchdog(ClockSource clockSource, Duration listener, ScheduledExecutorService executor) {
        // Guava's checkNotNull throws a NullPointerException with this message for a null clock;
        // the clock is not stored afterward.
        Preconditions.checkNotNull(clockSource, "clock can't be null");
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void close() {
        shutdown();
    }

    @Override
    public final void run() {
        try {
            Iterator iterator = entries.entrySet().iterator();
            if (!iterator.hasNext()) {
                return;
            }
            if (((Map.Entry) iterator.next()).getKey() == null) {
                throw null;
            }
            throw new ClassCastException();
        } catch (Throwable throwable) {
            LOGGER.log(Level.SEVERE, "Caught throwable in periodic Watchdog run. Continuing.", throwable);
        }

    }

    @Override
    public final void shutdown() {
        ScheduledFuture<?> localRef = this.watchdogTask;
        // cancel(false) lets a pass already in progress finish instead of interrupting it.
        localRef.cancel(false);
    }
}
