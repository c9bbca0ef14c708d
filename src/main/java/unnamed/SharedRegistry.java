/*
 * Static holder for a shared empty ArrayList and a common lock object; it has no instance state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class SharedRegistry {
    public static final ArrayList EMPTY_LIST = new ArrayList();
    private static final Logger logger = Logger.getLogger(SharedRegistry.class.getName());
    public static final Object LOCK = new Object();

    public SharedRegistry() {
    }
}
