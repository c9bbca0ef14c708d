/*
 * Builds the client for a service connection, choosing the client class by the variant fixed at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;

public final class ServiceClientFactory extends ClientFactoryBase {
    public final int variant;

    @Override
    public final RemoteRequest buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient connectedCallbacks, ApiClient connectionFailedCallbacks) {
        // Variant 0 yields a ServiceIdClient built with the extra constant 449; any other value,
        // e.g. 1 or -1, falls to the default branch and yields a BasicServiceClient.
        switch (this.variant) {
            case 0:
                ServiceIdClient serviceIdClient = new ServiceIdClient(context, looper, 449, settings, connectedCallbacks, connectionFailedCallbacks);
                return serviceIdClient;
            default:
                BasicServiceClient basicClient = new BasicServiceClient(context, looper, settings, connectedCallbacks, connectionFailedCallbacks);
                return basicClient;
        }
    }

    public ServiceClientFactory(int i) {
        super();
        this.variant = i;
    }
}
