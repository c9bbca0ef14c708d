package unnamed;

/**
 * Only onBegin, onProgress, onRange, onState and onEnd must be implemented; the other callbacks
 * default to doing nothing.
 */
public interface EventListener3 {
    default void onRequestStarted(MediaStream stream, StreamWriter writer) {};
    default void onMessage(String message) {};
    default void onError(Exception error) {};
    default void onValue(long limit, Object readValue) {};
    default void onCount(int value, long readPosition) {};

    void onBegin(Trailers trailers);

    void onProgress(int type, long remaining);

    void onRange(long expectedBytes, long measurementUnit, String httpContentType);

    void onState(StateResult results);

    void onEnd(Trailers trailers);
}
