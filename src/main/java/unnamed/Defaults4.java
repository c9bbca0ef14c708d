/*
 * Defines a zero constant, set when the class initializes.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int ZERO;

    static {
        ZERO = 0;
        Defaults4.class.getClassLoader();
    }
}
