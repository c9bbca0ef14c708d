/*
 * Unchecked exception, created either bare or with a message and cause.
 */
package unnamed;

public final class ParseFailureException extends RuntimeException {
    public ParseFailureException() {
    }

    public ParseFailureException(String str, Throwable throwable) {
        super(str, throwable);
    }
}
