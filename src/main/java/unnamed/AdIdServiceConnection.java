package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Connection to the advertising identifier service. The binder arrives in binders when the service
 * connects; each connection serves one read, marked by used.
 */
public final class AdIdServiceConnection implements ServiceConnection {
    public boolean used = false;
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binders.put(service);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
