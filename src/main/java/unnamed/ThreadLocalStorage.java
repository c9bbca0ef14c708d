package unnamed;

import java.util.logging.Logger;

/**
 * Thread-local storage of the current ScopedContext: one slot per thread, where an empty slot
 * stands for ScopedContext.ROOT, and the logger that reports a detach of a context that was not
 * the attached one.
 */
public final class ThreadLocalStorage {
    public static final Logger LOGGER = Logger.getLogger(ThreadLocalStorage.class.getName());
    public static final ThreadLocal LOCAL_CONTEXT = new ThreadLocal();

    private ThreadLocalStorage() {
    }
}
