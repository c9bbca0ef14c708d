/*
 * Exposes the int constant zero, set once in the static initializer.
 */
package unnamed;

public abstract class IntDefaults {
    public static final int zero;

    static {
        zero = 0;
        new HashSetMap(0);
    }
}
