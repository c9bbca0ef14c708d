package unnamed;

/**
 * Adds nothing to MessageBuilderBase; it wraps the given message.
 */
public final class ProxyWrapper extends MessageBuilderBase {
    public ProxyWrapper(GeneratedMessageBase builder) {
        super(builder);
    }
}
