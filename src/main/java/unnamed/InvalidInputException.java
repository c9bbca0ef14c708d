/*
 * Checked exception carrying a message and, optionally, the cause that led to it.
 */
package unnamed;

public final class InvalidInputException extends Exception {
    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
