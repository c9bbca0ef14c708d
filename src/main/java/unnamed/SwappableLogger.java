/*
 * Logger that forwards each call to whichever logger its AtomicReference holds. The shared
 * instance starts with NopLoggerHolder.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class SwappableLogger extends AbstractLogger {

    public static final SwappableLogger INSTANCE;

    /**
     * Read anew on every call, so a logger set here takes effect for later calls from any thread
     * without locking.
     */
    public final AtomicReference delegate;

    static {
        INSTANCE = new SwappableLogger(NopLoggerHolder.INSTANCE);
    }

    public SwappableLogger(AbstractLogger abstractLogger) {
        this.delegate = new AtomicReference(abstractLogger);
    }

    @Override
    public final void log(String str, Level level, boolean z) {
        ((AbstractLogger) this.delegate.get()).log(str, level, z);
    }

    @Override
    public final LogFormatter getFormatter() {
        return ((AbstractLogger) this.delegate.get()).getFormatter();
    }

    @Override
    public final StringUtils3 getUtils() {
        return ((AbstractLogger) this.delegate.get()).getUtils();
    }
}
