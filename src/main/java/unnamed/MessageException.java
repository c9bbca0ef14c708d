/*
 * A BaseException that carries only a message string.
 */
package unnamed;

public class MessageException extends BaseException {
    public MessageException(String str) {
        super(str);
    }
}
