/*
 * Creates the java.util.logging Logger named after the given class only on the first getLogger
 * call, using double-checked locking on lock and a volatile field.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger2 {

    public final String loggerName;
    public final foj lock = new foj();
    public volatile Logger logger;

    public LazyLogger2(Class loggerName2) {
        this.loggerName = loggerName2.getName();
    }


    public final Logger getLogger() {
        Logger instance = logger;
        if (instance != null)
            return instance;

        synchronized (lock) {
            if (logger == null) {
                logger = Logger.getLogger(loggerName);
            }
            return logger;
        }
    }
}
