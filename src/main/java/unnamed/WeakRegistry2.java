/*
 * Holds a singleton and a global weak-keyed map that drops unreachable keys.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakRegistry2 {

    public static final WeakRegistry2 INSTANCE;

    public static final WeakHashMap cache;

    static {
        INSTANCE = new WeakRegistry2();

        cache = new WeakHashMap();
    }

}
