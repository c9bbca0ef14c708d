/*
 * Holds a shared IntBox with the value zero, created once when the class loads.
 */
package unnamed;

public abstract class DefaultValues2 {
    public static final IntBox ZERO_VALUE;

    static {
        ZERO_VALUE = new IntBox(0);
    }
}
