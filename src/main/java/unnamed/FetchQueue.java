/*
 * Runs queued units one fetch at a time: processQueue pops the oldest unit from pendingUnits and
 * starts its fetch. isFetching stays true while units remain and becomes false once the queue is
 * empty.
 */
package unnamed;

import android.os.Handler;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.global_components.network.TBLNetworkManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class FetchQueue {
    public String name;
    public TBLNetworkManager networkManager;
    public boolean isFetching;
    /**
     * Weak references let queued units be collected; processQueue skips entries already cleared.
     */
    public LinkedList<WeakReference<TBLClassicUnit>> pendingUnits;
    public Handler handler;
    public long lastFetchTime;
    public static final int MAX_RETRIES = 0;

    public final void processQueue() {
        LinkedList<WeakReference<TBLClassicUnit>> units = this.pendingUnits;
        if (units.isEmpty()) {
            this.isFetching = false;
        } else {
            this.isFetching = true;
            TBLClassicUnit tDQueue = units.pop().get();
            if (tDQueue != null) {
                tDQueue.startFetch();
            } else {
                // A cleared reference is skipped by recursing, and each call pops one entry, so
                // the recursion ends by the time the queue is empty.
                processQueue();
            }
        }
    }
}
