/*
 * Checked exception that only wraps another throwable as its cause.
 */
package unnamed;

public final class WrappedException5 extends Exception {


    public WrappedException5(Throwable cause) { super(cause); }
}
