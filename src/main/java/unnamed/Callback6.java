/*
 * Callback with a start hook and a hook receiving DisplayConsumer events.
 */
package unnamed;

public interface Callback6 {
    void onStart();
    void onEvent(DisplayConsumer event);
}
