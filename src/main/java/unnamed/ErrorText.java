package unnamed;

/**
 * Error messages that end with their cause.
 */
public final class ErrorText {

    private ErrorText() {
    }

    /**
     * prefix followed by the cause's toString (its class and message), "null" without a cause.
     */
    public static String appendCause(Throwable cause, String prefix) {
        return prefix + cause;
    }
}
