/*
 * Holds one eagerly created instance with two raw lists; the private constructor makes instance
 * the only one.
 */
package unnamed;

import java.util.ArrayList;

public final class SharedLists {
    public final ArrayList items;
    public final ArrayList listeners;
    public static final SharedLists instance;

    static {
        instance = new SharedLists();
    }

    private SharedLists() {
        this.items = new ArrayList();
        this.listeners = new ArrayList();
    }
}
