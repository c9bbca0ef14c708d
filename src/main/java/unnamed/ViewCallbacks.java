/*
 * Exposes a ViewState and setters for a ViewCallback and a ViewObserver.
 */
package unnamed;

public interface ViewCallbacks {
    ViewState getState();

    void setCallback(ViewCallback callback);

    void setObserver(ViewObserver observer);
}
