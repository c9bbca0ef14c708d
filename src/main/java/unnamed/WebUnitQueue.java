/*
 * Holds weakly referenced web units waiting to be processed, with a busy flag and request details.
 */
package unnamed;

import android.os.Handler;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.tblweb.TBLWebUnit;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class WebUnitQueue {
    public static final int IDLE = 0;
    public LinkedList<WeakReference<TBLWebUnit>> pending;
    public boolean busy;
    public String url;
    public long lastTimestamp;
    public TBLNetworkManager networkManager;
    public Handler handler;

    public final void processNext() {
        // An empty queue clears busy, which also ends the recursion below.
        if (pending.isEmpty()) {
            busy = false;
            return;
        }
        busy = true;
        WeakReference<TBLWebUnit> weakRef = pending.pop();
        TBLWebUnit webUnit = weakRef.get();

        // Skip units whose web view is gone and move on to the next one.
        if (webUnit == null || webUnit.getWebView() == null || webUnit.getWebView().getContext() == null) {
            processNext();
        }
    }
}
