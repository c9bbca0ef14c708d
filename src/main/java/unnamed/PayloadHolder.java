package unnamed;

/**
 * The payload is stored as given, with no null check.
 */
public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
