/*
 * Receives service bind callbacks and logs each one with its component name. It then posts the
 * work to the owner's handler, either as a connected task that carries the binder or as a
 * disconnected task. The owner therefore reacts on that handler's thread and not inside the
 * callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener implements ServiceConnection {
    public final ServiceConnectionOwner owner;

    public ServiceConnectionListener(ServiceConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceConnectionOwner owner = this.owner;
        owner.logger.d("ServiceConnectionImpl.onServiceConnected(%s)", name);
        owner.getHandler().post(new ServiceConnectedTask(this, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionOwner owner = this.owner;
        owner.logger.d("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        owner.getHandler().post(new ServiceDisconnectedTask(this));
    }
}
