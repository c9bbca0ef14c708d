/*
 * Accepts requests, records each in a shared set, numbers them in arrival order and routes each
 * one to either a cache queue or a network queue. Both are priority queues, so the order in which
 * requests leave them comes from the requests' own comparison, not from insertion order.
 */
package unnamed;

import com.cyratra.androidinternal.api.HttpRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {

    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final HashSet currentRequests = new HashSet();
    public final PriorityBlockingQueue cacheQueue = new PriorityBlockingQueue();
    public final PriorityBlockingQueue networkQueue = new PriorityBlockingQueue();
    public final ImageCallback network;
    public final MultiTypeHandler responseDelivery;
    public final NetworkWorker[] networkDispatchers;
    public CacheWorker cache;
    public final ResponseCache cacheWriter;
    public final ArrayList requestListeners = new ArrayList();
    public final ArrayList finishedListeners = new ArrayList();

    public RequestQueue(ResponseCache cacheWriter, ImageCallback network) {
        MultiTypeHandler delivery = new MultiTypeHandler(new Handler(Looper.getMainLooper()));
        this.cacheWriter = cacheWriter;
        this.network = network;
        // Only the array of four slots is allocated here; its entries stay null.
        this.networkDispatchers = new NetworkWorker[4];
        this.responseDelivery = delivery;
    }

    public final void add(HttpRequest request) {
        // The back-reference is set before the request becomes visible in any queue.
        request.requestQueue = this;
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }
        // incrementAndGet makes the numbers start at 1 and stay unique across threads.
        request.sequence = this.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        this.notifyFinished();
        // Requests marked for caching go to the cache queue, and all others go straight to the
        // network queue.
        if (!request.shouldCache) {
            this.networkQueue.add(request);
        } else {
            this.cacheQueue.add(request);
        }
    }

    public final void notifyFinished() {
        // With no registered entries the loop body never runs, and the call returns without
        // effect.
        synchronized (this.finishedListeners) {
            Iterator iterator = this.finishedListeners.iterator();
            if (iterator.hasNext()) {
                // Any registered entry is rejected: a null one with a NullPointerException, others with a ClassCastException.
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
