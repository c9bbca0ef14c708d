/*
 * Wraps database invalidation tracking so that observers can be notified when tables change. The
 * constructor builds a FlowHandler over the given tables and their shadow and view mappings,
 * running on the database query executor, and routes invalidated table sets back to
 * notifyInvalidatedObservers on this object. subscribe starts the handler with the refresh and
 * cleanup tasks unless the database session is already open. execute checks that the database is
 * open and then runs a block through the handler.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import com.google.android.exoplayer2.audio.Ac4Util;

public final class ObservableTracker {
    public final AppDatabase database;
    public final FlowHandler invalidationTracker;
    /**
     * Insertion-ordered observer map, paired with observerLock.
     */
    public final LinkedHashMap observerMap;
    public final ReentrantLock observerLock;
    public final AtomicInteger observerCount;
    public final RefreshRunnable refreshRunnable;
    public final CleanupRunnable cleanupRunnable;
    public final Object syncLock;

    public ObservableTracker(
        AppDatabase database,
        HashMap<String, String[]> shadowTablesMap,
        HashMap<String, String> viewTablesMap,
        String... tableNames
    ) {
        this.database = database;
        FlowHandler tracker = new FlowHandler(
            database,
            shadowTablesMap,
            viewTablesMap,
            tableNames,
            database.queryExecutor,
            new CacheValuesInvoker(1, this, ObservableTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0)
        );
        this.invalidationTracker = tracker;
        this.observerMap = new LinkedHashMap();
        this.observerLock = new ReentrantLock();
        this.observerCount = new AtomicInteger(0);
        this.refreshRunnable = new RefreshRunnable(this);
        this.cleanupRunnable = new CleanupRunnable(this);
        Collections.newSetFromMap(new IdentityHashMap());
        this.syncLock = new Object();
        // Points the handler's callback at a task bound to this tracker.
        this.invalidationTracker.callback = new SwitchTask(7, this);
    }

    public final void subscribe() {
        // The open flag is read atomically; once it is set, start is skipped.
        if (!(((AtomicBoolean)this.database.sessionState.openFlag).get())) {
            RefreshRunnable refresh = this.refreshRunnable;
            CleanupRunnable cleanup = this.cleanupRunnable;
            this.invalidationTracker.start(refresh, cleanup);
        }
    }

    public final Object execute(ArityFunction block) {
        Ac4Util.assertOpen(this.database);
        Object runBlockResult = this.invalidationTracker.runBlock(block);
        // A suspension marker is returned unchanged so the caller suspends; any completed result
        // is reported as VoidResult.INSTANCE rather than its own value.
        if (runBlockResult == SuspendMarker.COROUTINE_SUSPENDED) {
            return runBlockResult;
        }
        return VoidResult.INSTANCE;
    }
}
