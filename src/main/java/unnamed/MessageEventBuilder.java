/*
 * Event builder that passes an s2i builder to EventBuilder. The private constructor always throws
 * a NullPointerException, so only the public one can create instances.
 */
package unnamed;

public final class MessageEventBuilder extends EventBuilder {
    private MessageEventBuilder() {
        super(null);
        throw null;
    }

    public MessageEventBuilder(final s2i builder) {
        super(builder);
    }
}
