/*
 * Exposes one shared instance through a static field created when the class initializes; the class
 * holds no state.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
