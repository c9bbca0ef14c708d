/*
 * Abstract base joining BinderBase with Configurable; NO_FLAGS is a zero flag value.
 */
package unnamed;

public abstract class BaseHolder extends BinderBase implements Configurable {
    public static final int NO_FLAGS = 0;
}
