/*
 * Unregisters a network callback when invoked and returns Unit, as a Kotlin lambda would.
 */
package unnamed;

import kotlin.Unit;
import android.net.ConnectivityManager;

public final class NetworkCallbackUnregisterer implements ResultSupplier {
    /**
     * A shared holder, so its value at invoke time decides, not its value at construction.
     */
    public final BooleanHolder registered;
    public final ConnectivityManager connectivityManager;
    public final ConstraintNetworkCallback networkCallback;

    public NetworkCallbackUnregisterer(BooleanHolder booleanRef, ConnectivityManager connectivityManager, ConstraintNetworkCallback networkCallback) {
        this.registered = booleanRef;
        this.connectivityManager = connectivityManager;
        this.networkCallback = networkCallback;
    }

    @Override
    public final Object invoke() {
        // The check skips callbacks that were never registered, since
        // ConnectivityManager.unregisterNetworkCallback throws for an unknown callback.
        if (this.registered.value) {
            Logger2.getInstance().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister callback");
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        }
        return Unit.INSTANCE;
    }
}
