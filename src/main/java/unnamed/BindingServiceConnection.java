/*
 * Relays Android service binding callbacks to a ConnectionOwner. Each callback logs the component
 * name through the owner's logger, then posts a runnable to the owner's handler. The runnable
 * carries this connection, plus the binder on connect, so the real work runs later on that handler
 * rather than inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BindingServiceConnection implements ServiceConnection {

    public final ConnectionOwner owner;

    public BindingServiceConnection(ConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder serviceBinder) {
        ConnectionOwner owner = this.owner;
        Logger logger = owner.logger;
        logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // The binder goes to the posted runnable, not to the owner directly, so the owner sees it
        // only when the handler runs that task.
        owner.getHandler().post(new ConnectedRunnable(this, serviceBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {

        ConnectionOwner owner = this.owner;
        Logger logger = owner.logger;
        logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);

        // The disconnect runnable is posted to the same handler as the connect runnable, so the
        // two run in the order they were posted.
        owner.getHandler().post(new DisconnectedRunnable(this));
    }
}
