package unnamed;

import com.cyratra.android.listeners.TBLNativeListener;

import java.util.HashMap;

/**
 * What the recommendations fetcher keeps per native unit: the requests sent and not yet answered,
 * by request id, and the unit's listener, which the response parser is given.
 */
public final class NativeUnitView {
    public final HashMap pendingRequests = new HashMap();
    public final TBLNativeListener listener;

    public NativeUnitView(TBLNativeListener listener) {
        this.listener = listener;
    }
}
