/*
 * Concrete MessageBase that only passes its LazyMessage to the parent constructor.
 */
package unnamed;

public final class MessageWrapper extends MessageBase {
    public MessageWrapper(LazyMessage message) {
        super(message);
    }
}
