package unnamed;

public final class FallbackAdapter extends EventBuilder {

    // Never usable: always ends in a NullPointerException.
    private FallbackAdapter() {
        super((LiteMessage) null);
        throw null;
    }

    /**
     * The only constructor that can complete; it forwards the message to EventBuilder.
     */
    public FallbackAdapter(LiteMessage message) {
        super(message);
    }
}
