/*
 * Runs one connect step for a ServiceConnectionManager while holding the manager's lock. It
 * registers the caller's TaskCompletionSource as a pending callback, counts one more connection
 * and asks the manager to start connecting with the stored ServiceRequest. The manager's lock,
 * pendingCallbacks, connectionCount and logger are state shared with the manager.
 */
package unnamed;

public final class ConnectAction extends SafeRunnable2 {
    public final com.google.android.gms.tasks.TaskCompletionSource connection;
    public final ServiceRequest callback3;
    public final ServiceConnectionManager manager;

    public ConnectAction(ServiceConnectionManager manager, com.google.android.gms.tasks.TaskCompletionSource callback, com.google.android.gms.tasks.TaskCompletionSource connection, ServiceRequest request) {
        super(callback);
        this.connection = connection;
        this.callback3 = request;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        // Holding manager.lock keeps adding the callback, counting the connection and starting the
        // connection in one step, as seen by other code that locks on the same object.
        Object object = this.manager.lock;
        synchronized (object) {
            ServiceConnectionManager manager = this.manager;
            com.google.android.gms.tasks.TaskCompletionSource resultCallback2 = this.connection;
            manager.pendingCallbacks.add(resultCallback2);
            // The listener is attached right after the callback is added to pendingCallbacks, and
            // it gets both the manager and that same callback.
            resultCallback2.getTask().addOnCompleteListener(new io.reactivex.internal.functions.v(manager, resultCallback2));
            // getAndIncrement returns the count from before this call, so the debug message is
            // logged on every call except the first.
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.debug("Already connected to the service.");
            }
            ServiceConnectionManager.startConnection(this.manager, this.callback3);
            return;
        }
    }
}
