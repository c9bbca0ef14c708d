package unnamed;

/**
 * Wraps a single payload reference that is fixed at construction.
 * The payload is stored as given, with no null check.
 */
public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
