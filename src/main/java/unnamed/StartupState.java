/*
 * Keeps one process-wide flag, which starts false and can be read and set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
