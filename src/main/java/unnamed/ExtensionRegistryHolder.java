/*
 * Provides one process-wide registry holder, resolved lazily with double-checked locking on the
 * volatile cachedRegistry field. If RegistryFactory exposes a class, that class's static
 * getEmptyRegistry method is called by reflection. When there is no class, or the call throws or
 * returns null, the shared EMPTY_REGISTRY is used instead.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {

    public static final ExtensionRegistryHolder EMPTY_REGISTRY;

    public static volatile ExtensionRegistryHolder cachedRegistry;

    public static ExtensionRegistryHolder getGlobalRegistry() {
        ExtensionRegistryHolder result = cachedRegistry;
        if (result == null) {
            synchronized (ExtensionRegistryHolder.class) {
                // Re-read inside the lock, so only the first thread to enter performs the lookup
                // and later ones reuse its result.
                result = cachedRegistry;
                if (result == null) {
                    result = null;
                    Class<?> clazz = RegistryFactory.registryClass;
                    if (clazz != null) {
                        try {
                            // Any exception from the lookup or the call is swallowed, which leaves
                            // result null and leads to the fallback below.
                            result = (ExtensionRegistryHolder)
                                clazz.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (result == null) {
                        result = EMPTY_REGISTRY;
                    }
                    cachedRegistry = result;
                }
            }
        }
        return result;
    }

    static {
        ExtensionRegistryHolder holder = new ExtensionRegistryHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY_REGISTRY = holder;
    }
}
