/*
 * Exception carrying only a message, passed straight to MessageException.
 */
package unnamed;

public class ExceptionWithMessage extends MessageException {
    public ExceptionWithMessage(String message) {
        super(message);
    }
}
