package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The per-thread values that ThreadLocalFactory (default mode) hands out, kept by thread so that
 * other threads can reach them; lock VALUES around every access. Entries go away with their
 * threads.
 */
public final class ThreadRegistry {
    public static final Map VALUES = new WeakHashMap();

    private ThreadRegistry() {
    }
}
