/*
 * Holds one shared ElementStore built with 0; create returns a new one.
 */
package unnamed;

public abstract class StoreFactory {
    public static final ElementStore defaultInstance = new ElementStore(0);

    public static final ElementStore create() {
        return new ElementStore();
    }
}
