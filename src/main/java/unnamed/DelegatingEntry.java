/*
 * MessageHolder that exposes its held message as a WidgetProvider and clones itself through
 * copy().
 */
package unnamed;

public final class DelegatingEntry extends MessageHolder implements WidgetProvider {
    @Override
    public final GeneratedMessage3 provide() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public DelegatingEntry(GeneratedMessage3 message) {
        super(message);
    }
}
