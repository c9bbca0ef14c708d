/*
 * Contract for receivers of media events that also report a state and send events to targets.
 */
package unnamed;

public interface MediaEventSink {
    boolean accept(EventRecord event);
    boolean canHandle(TrackTarget target);
    int getState();
    void sendEvent(TrackTarget target, long timestamp, PlayerState state, int code, boolean isActive);
}
