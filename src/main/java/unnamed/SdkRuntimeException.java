/*
 * Unchecked exception with a message and an optional cause, both passed straight to
 * RuntimeException.
 */
package unnamed;

public final class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException(String str) {
        super(str);
    }

    public SdkRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
