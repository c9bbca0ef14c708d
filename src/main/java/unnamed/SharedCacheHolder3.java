/*
 * Holds one static ConcurrentHashMap shared through the class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCacheHolder3 {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
