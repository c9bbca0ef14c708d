/*
 * Holds a zero flag constant; the static initializer fetches the class loader and discards it.
 */
package unnamed;

public abstract class CodeConstants {

    public static final int FLAG_NONE = 0;

    static {
        CodeConstants.class.getClassLoader();
    }
}
