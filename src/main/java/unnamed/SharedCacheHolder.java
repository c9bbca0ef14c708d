/*
 * Builds one shared ValueHolder2, with argument 13, once when the class loads, and exposes it as
 * defaultCache.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public abstract class SharedCacheHolder {
    public static final ValueHolder2 defaultCache;

    static {
        Object defaultValue = ValueHolder2.DEFAULT;
        new HashMap<>();
        ValueHolder2 cache = new ValueHolder2(13);
        new ReferenceQueue<>();
        defaultCache = cache;
    }
}
