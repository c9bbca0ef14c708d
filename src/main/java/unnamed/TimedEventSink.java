/*
 * Contract for a sink that logs timestamped messages under a session id and can be flushed.
 */
package unnamed;

public interface TimedEventSink {
    void flush();

    String getSessionId();

    void logEvent(long timestamp, String message);
}
