/*
 * An InvalidStateException subtype that carries only a message string.
 */
package unnamed;

public final class MessageException3 extends InvalidStateException {
    public MessageException3(String s) {
        super(s);
    }
}
