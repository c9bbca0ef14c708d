/*
 * Keeps a single DispatchingReceiver registered for the filter exactly while the receivers set is
 * non-empty. Callers change the set and then call updateRegistration, which registers a new
 * receiver when entries appear and unregisters and forgets it once the set is empty again.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public abstract class BroadcastRegistrar {
    public final Context context;
    public final RegistrarListener listener;
    public final HashSet receivers;
    public final IntentFilter filter;
    public DispatchingReceiver receiver;

    public BroadcastRegistrar(RegistrarListener listener, IntentFilter filter, Context context) {
        this.receivers = new HashSet();
        this.receiver = null;
        this.listener = listener;
        this.filter = filter;
        // The application context is used when available so the registration is not tied to a
        // shorter-lived context; the given context is the fallback when it is null.
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public final void updateRegistration() {
        if (!this.receivers.isEmpty() && this.receiver == null) {
            this.receiver = new DispatchingReceiver(1, this);
            // On API 33 and later the registerReceiver overload that takes export flags is used.
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(this.receiver, this.filter, 2);
            } else {
                this.context.registerReceiver(this.receiver, this.filter);
            }
        }

        if (this.receivers.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}
