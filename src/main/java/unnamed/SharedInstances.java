/*
 * Exposes a single SharedState instance, created once at class initialization.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class SharedInstances {
    public static final SharedState defaultInstance;

    static {
        Map map = Collections.EMPTY_MAP;
        defaultInstance = new SharedState();
    }
}
