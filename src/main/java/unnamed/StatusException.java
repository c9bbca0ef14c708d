/*
 * CodedIOException subclass that carries a numeric code and a cause, with an optional message.
 */
package unnamed;

public final class StatusException extends CodedIOException {
    public StatusException(int code, Exception cause) {
        super(code, cause);
    }

    /**
     * Note that the code comes last here but first in the other constructor.
     */
    public StatusException(String message, Exception cause, int code) {
        super(message, cause, code);
    }
}
