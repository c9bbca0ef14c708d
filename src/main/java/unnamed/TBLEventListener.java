package unnamed;

/**
 * Told whether an event reached the events server.
 */
public interface TBLEventListener {
    void onSuccess();

    void onFailure();
}
