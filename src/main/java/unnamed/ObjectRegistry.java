/*
 * A single static set of objects, shared by all code, that keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ObjectRegistry {
    public static final LinkedHashSet REGISTRY = new LinkedHashSet();
}
