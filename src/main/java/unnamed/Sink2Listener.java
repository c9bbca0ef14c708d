package unnamed;

/**
 * Asked to load the entries stored under a key (and sub-key) and pass them on to its sink.
 */
public interface Sink2Listener {
    void loadByKey(String key, String subKey);
}
