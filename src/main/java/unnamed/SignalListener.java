/*
 * Callback with one no-argument method, onSignal, for implementers to react to a signal.
 */
package unnamed;

public interface SignalListener {
    void onSignal();
}
