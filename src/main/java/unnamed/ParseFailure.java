/*
 * Checked exception carrying only a message, raised when parsing fails.
 */
package unnamed;

public final class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }
}
