/*
 * A network task over the given manager that reports itself enabled unconditionally.
 */
package unnamed;

import com.cyratra.android.global_components.network.TBLNetworkManager;

public final class TaboolaNetworkRequest extends NetworkTaskBase {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public TaboolaNetworkRequest(TBLNetworkManager tBLNetworkManager) {
        super(tBLNetworkManager);
    }
}
