package unnamed;

/**
 * Wraps a single payload reference that is fixed at construction.
 */
public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
