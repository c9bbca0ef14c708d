package unnamed;

public final class ProviderPair {
    public final PrimitiveFactory secondSource;
    public final SourceFlow firstSource;

    /**
     * Parameters arrive in the reverse of field order; call sites must pass the package event
     * source first.
     */
    public ProviderPair(SourceFlow packageEventSource, PrimitiveFactory deviceManager) {
        this.secondSource = deviceManager;
        this.firstSource = packageEventSource;
    }
}
