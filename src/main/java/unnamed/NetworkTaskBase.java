package unnamed;

import com.cyratra.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.cyratra.android.global_components.network.TBLNetworkManager;

/**
 * Base of the SDK's global uncaught-exception handlers that report through the network manager.
 * Subclasses decide in isEnabled whether events go on to the previously installed handler.
 */
public abstract class NetworkTaskBase extends TBLGlobalUncaughtExceptionHandler {

    public NetworkTaskBase(TBLNetworkManager networkManager) {
        super(networkManager);
    }
}
