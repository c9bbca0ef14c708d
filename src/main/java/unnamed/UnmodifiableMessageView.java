package unnamed;

/**
 * Builder-base wrapper around a generated message. It adds no behaviour of its own.
 */
public final class UnmodifiableMessageView extends MessageBuilderBase {
    public UnmodifiableMessageView(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
