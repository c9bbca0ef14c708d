package unnamed;

/**
 * Log tag of the network-request constraint controller (ConnectivityConstraintController and the
 * callbacks and timeout of its flow).
 */
public final class NetworkConstraintTags {
    public static final String TAG = Logger2.tagFor("NetworkRequestConstraintController");

    private NetworkConstraintTags() {
    }
}
