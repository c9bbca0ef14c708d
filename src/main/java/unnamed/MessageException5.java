/*
 * Exception that only passes its message string to ExceptionWithMessage.
 */
package unnamed;

public final class MessageException5 extends ExceptionWithMessage {
    public MessageException5(String str) {
        super(str);
    }
}
