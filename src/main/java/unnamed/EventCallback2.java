/*
 * Callback that receives string events through onEvent and a completion signal through onDone.
 */
package unnamed;

public interface EventCallback2 {
    void onDone();
    void onEvent(String message);
}
