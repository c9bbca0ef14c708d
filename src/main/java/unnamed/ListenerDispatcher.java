/*
 * Passes a boolean state change on to every listener in the monitor's targets, and it must run on
 * the main thread.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerDispatcher implements StateListener {
    public final ConnectivityMonitor monitor;

    public ListenerDispatcher(ConnectivityMonitor connectivityMonitor) {
        this.monitor = connectivityMonitor;
    }

    @Override
    public final void onStateChanged(boolean newState) {
        ResultUtils.assertMainThread();
        ArrayList<StateListener> arrayList;
        synchronized (this.monitor) {
            // Copying under the monitor's lock lets the listeners run unlocked. It also lets
            // targets change during dispatch without a ConcurrentModificationException.
            arrayList = new ArrayList<>(this.monitor.targets);
        }
        for (StateListener stateListener : arrayList) {
            stateListener.onStateChanged(newState);
        }
    }
}
