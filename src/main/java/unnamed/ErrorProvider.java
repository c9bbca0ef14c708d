/*
 * Abstract source of a Throwable that subclasses supply through getThrowable.
 */
package unnamed;

public abstract class ErrorProvider {
    public abstract Throwable getThrowable();
}
