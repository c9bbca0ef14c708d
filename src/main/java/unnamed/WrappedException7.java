/*
 * Passes an int code and the cause exception straight to ApiException.
 */
package unnamed;

public final class WrappedException7 extends ApiException {
    public WrappedException7(int i, Exception exc) {
        super(i, exc);
    }
}
