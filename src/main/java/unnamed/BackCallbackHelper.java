/*
 * Keeps at most one OnBackInvokedCallback, wrapping the handler's onFinished, registered on the
 * dispatcher found from a root view. register does nothing while a callback is held. unregister
 * clears the field only when it finds a dispatcher, so if none can be reached the old callback
 * stays and blocks later registration.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(ItemCallback appBackHandler) {
        OnBackInvokedCallback onBackInvokedCallback = appBackHandler::onFinished;
        return onBackInvokedCallback;
    }

    public void register(ItemCallback appBackHandler, View root, boolean fragment) {
        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = root.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            callback = createCallback(appBackHandler);
            // Fragments register at overlay priority, so they receive back events ahead of
            // callbacks at default priority.
            int priority = fragment ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
            dispatcher.registerOnBackInvokedCallback(priority, callback);
        }
    }

    public void unregister(View root) {
        if (callback == null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = root.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            callback = null;
        }
    }
}
