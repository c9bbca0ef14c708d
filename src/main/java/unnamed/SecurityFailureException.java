/*
 * CryptoException subclass whose constructors pass a code, a cause and optionally a message
 * upward.
 */
package unnamed;

public final class SecurityFailureException extends CryptoException {
    public SecurityFailureException(int code, Exception cause) {
        super(code, cause);
    }

    public SecurityFailureException(String message, Exception cause, int code) {
        super(message, cause, code);
    }
}
