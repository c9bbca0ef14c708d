/*
 * Reference queue with its own thread that reports scopes garbage collected without being closed.
 * The constructor starts a minimum-priority daemon thread running run, which blocks on remove and
 * drops the matching entry from scopesByReference. When that entry is not closed, the thread logs
 * a SEVERE message with its creation trace. Interrupting the thread ends it. Iteration and
 * toString read the scopes map.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

public final class WeakScopeCleaner extends ReferenceQueue implements Runnable, Iterable {
    public final ConcurrentHashMap scopes;
    public final ConcurrentHashMap scopesByReference;

    static {
        new CounterSeed(1);
        new AtomicLong();
    }

    @Override
    public final Iterator iterator() {
        return new WeakEntryIterator(this, this.scopes.entrySet().iterator());
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScopeEntry stored;
        while (!Thread.interrupted()) {
            try {
                Reference r = remove();
                if (r != null) {
                    stored = (ScopeEntry) this.scopesByReference.remove(r);
                } else {
                    stored = null;
                }
                // If we got the scope, and it wasnt closed normally, report it.
                ScopeEntry scope = stored;
                if (scope != null && !scope.closed) {
                    StrictScopeStorage.logger.log(Level.SEVERE, "Scope garbage collected before being closed.", StrictScopeStorage.creationTrace(scope));
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return this.scopes.toString();
    }

    public WeakScopeCleaner(ConcurrentHashMap scopes) {
        super();
        this.scopes = scopes;
        // Both fields refer to the same map, so removals made by the cleaner thread show up in
        // iteration and toString.
        this.scopesByReference = scopes;
        // Both fields are assigned before start, so the new thread sees them.
        Thread thread = new Thread(this);
        thread.setName("weak-ref-cleaner-strictcontextstorage");
        thread.setPriority(1);
        thread.setDaemon(true);
        // With a null context class loader, the long-lived thread holds no reference to the
        // creating class loader.
        thread.setContextClassLoader(null);
        thread.start();
    }
}
