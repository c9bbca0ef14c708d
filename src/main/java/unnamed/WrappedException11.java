/*
 * An AppException whose constructor passes its message and cause unchanged to the superclass.
 */
package unnamed;

public final class WrappedException11 extends AppException {
    public WrappedException11(String message, Throwable cause) {
        super(message, cause);
    }
}
