package unnamed;

public final class CloneableWrapper2 extends MessageBase implements WidgetProvider {
    public CloneableWrapper2(GeneratedMessage3 message) {
        super(message);
    }

    @Override
    public final GeneratedMessage3 provide() {
        // Returns the wrapped message itself, not a copy.
        return this.message;
    }

    @Override
    public final Object clone() {
        return cloneMessage();
    }
}
