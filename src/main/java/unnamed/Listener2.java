/*
 * Callback that receives one string message for each event.
 */
package unnamed;

public interface Listener2 {
    void onEvent(String message);
}
