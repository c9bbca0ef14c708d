/*
 * Receives one EventPayload per call through onEvent.
 */
package unnamed;

public interface EventListener2 {
    public void onEvent(EventPayload event);
}
