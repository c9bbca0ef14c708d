package unnamed;

/**
 * Event builder wrapping the given lite message. Behavior comes from the superclass.
 */
public final class SafeWrapper extends EventBuilder {
    public SafeWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
