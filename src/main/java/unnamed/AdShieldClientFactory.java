/*
 * Builds the signal service client this holder exposes through its inherited value field. When the
 * config allows remote use and the availability check passes, it wraps the context and executor,
 * serializes the config, and asks a remotely loaded creator for a binder. If that path is skipped
 * or any step fails, it builds a LocalSignalService instead.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.concurrent.Executor;

public final class AdShieldClientFactory extends ValueHolder7 {
    public AdShieldClientFactory(Context context, Executor executor, SignalConfig config) {
        AdShieldCreator d = AdShieldCreator.INSTANCE;
        SignalService client = null;
        // Both conditions must hold before any remote call is made; a nonzero availability result
        // goes straight to the local client.
        if (config.isRemoteEnabled() && PlayServicesChecker.INSTANCE.checkAvailability(context, 12800000) == 0) {
            RemoteObjectWrapper contextWrapper = new RemoteObjectWrapper(context);
            RemoteObjectWrapper executorWrapper = new RemoteObjectWrapper(executor);
            byte[] configBytes = config.toBytes();
            try {
                IBinder binder = ((AdShieldCreatorService) d.getRemoteCreator(context)).newClient(contextWrapper, executorWrapper, configBytes);
                if (binder != null) {
                    // A binder from the same process hands back its own SignalService object
                    // directly; otherwise calls go through a proxy built on the same descriptor.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.adshield.internal.IAdShieldClient");
                    client = localInterface instanceof SignalService ? (SignalService) localInterface
                            : new AdShieldClientProxy(binder, "com.google.android.gms.ads.adshield.internal.IAdShieldClient", 8);
                }
            } catch (IllegalArgumentException | RemoteException | RemoteLoadException | LinkageError e) {
                // Falls back to the local implementation below
            }
        }
        // Reached with a null client when remote use is off, the check failed, the binder was
        // null, or a caught exception cut the remote path short.
        if (client == null) {
            client = new LocalSignalService(context, executor, config);
        }
        value = client;
    }
}
