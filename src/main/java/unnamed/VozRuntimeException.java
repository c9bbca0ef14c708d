/*
 * Exception built from a message, a cause or both, each passed unchanged to SdkException2.
 */
package unnamed;

public final class VozRuntimeException extends SdkException2 {
    public VozRuntimeException(String message) {
        super(message);
    }

    public VozRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public VozRuntimeException(Throwable cause) {
        super(cause);
    }
}
