/*
 * A MessageException that only passes its message on to the superclass.
 */
package unnamed;

public final class MessageException6 extends MessageException {
    public MessageException6(String message) {
        super(message);
    }
}
