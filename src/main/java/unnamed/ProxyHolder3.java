package unnamed;

/**
 * Adds nothing to MessageBase; all state comes from the builder.
 */
public final class ProxyHolder3 extends MessageBase {
    public ProxyHolder3(MessageBuilderBase2 builder) {
        super(builder);
    }
}
