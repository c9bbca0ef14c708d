/*
 * Abstract base holding one public int constant, assigned zero in a static initializer.
 */
package unnamed;

public abstract class BaseConstants extends BinderBase implements Tagged {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
