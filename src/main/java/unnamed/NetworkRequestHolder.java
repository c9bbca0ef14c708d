package unnamed;

/**
 * Holds the platform NetworkRequest that work requires, or null when the work sets none; kept as
 * Object so that it can be built before API 21 classes are loaded.
 */
public final class NetworkRequestHolder {

    public final Object networkRequest;

    public NetworkRequestHolder(Object networkRequest) {
        this.networkRequest = networkRequest;
    }
}
