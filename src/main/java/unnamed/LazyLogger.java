/*
 * Creates a java.util.logging Logger named after the owner class on first use and caches it, using
 * a volatile field with double-checked locking.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock = new Object();
    public final String loggerName;
    public volatile Logger loggerRef;

    public LazyLogger(Class owner) {
        this.loggerName = owner.getName();
    }

    public final Logger getLogger() {
        Logger logger = this.loggerRef;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            // Checking again inside the lock stops two threads that both saw null from each
            // creating a logger.
            Logger logger2 = this.loggerRef;
            if (logger2 != null) {
                return logger2;
            }
            this.loggerRef = Logger.getLogger(this.loggerName);
            return this.loggerRef;
        }
    }
}
