/*
 * Unchecked exception that carries another throwable as its cause.
 */
package unnamed;

public final class WrappedException4 extends RuntimeException {
    public WrappedException4(Throwable th) {
        super(th);
    }
}
