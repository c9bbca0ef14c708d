/*
 * Holds a navigator and an event logger together as two final references, with no behaviour of its
 * own.
 */
package unnamed;

public final class StateHolder {

    public final Navigator navigator;
    public final EventLogger2 listener;

    public StateHolder(Navigator navigator, EventLogger2 listener) {
        this.navigator = navigator;
        this.listener = listener;
    }
}
