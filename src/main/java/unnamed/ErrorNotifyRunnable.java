/*
 * Runnable that reports an error to one registered client. It removes the client's callback from
 * the service registry and, only when that removal succeeds, sends the package name, error code
 * and message to the callback's remote side in a Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public final class ErrorNotifyRunnable implements Runnable {
    public final ServiceHost service;
    public final String packageName;
    public final ResultCallback4 callback;
    public final int errorCode;
    public final String errorMessage;

    public ErrorNotifyRunnable(ServiceHost service, String packageName,
                        ResultCallback4 callback, int errorCode, String errorMessage) {
        this.service = service;
        this.packageName = packageName;
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        ConcurrentHashMap clients = this.service.clientRegistry.clients;
        // The two-argument remove succeeds only if the package still maps to this exact callback,
        // so a callback that was replaced or already removed gets no error, and a second run does
        // nothing.
        if (clients.remove(this.packageName, this.callback)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetPackage", this.packageName);
            bundle.putInt("errorCode", this.errorCode);
            bundle.putString("errorMessage", this.errorMessage);
            this.callback.remote.onError(bundle);
        }
    }
}
