/*
 * Function called with an ObservableTracker bound as its receiver. It copies the tracker's
 * observer map values while holding the tracker's observer lock. It then walks that copy after
 * releasing the lock, and returns Unit only when the copy is empty.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import androidx.constraintlayout.core.Cache;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CacheValuesInvoker extends FunctionReference2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Set set = (Set) obj;
        Iterable snapshot;
        ObservableTracker observableTracker = (ObservableTracker) this.receiver;
        ReentrantLock reentrantLock = observableTracker.observerLock;
        reentrantLock.lock();
        try {
            // The copy is taken inside the lock so the iteration below runs on a fixed list and
            // never holds the lock while touching observers.
            snapshot = CollectionsKt.toList((Iterable) observableTracker.observerMap.values());
        } finally {
            reentrantLock.unlock();
        }
        // Any registered observer ends the call with a NullPointerException
        Iterator iterator = snapshot.iterator();
        if (iterator.hasNext()) {
            ((Cache) iterator.next()).getClass();
            throw null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity, receiver, owner class, name, signature and flags go unchanged to the reference base,
     * which keeps the receiver used by invoke.
     */
    public CacheValuesInvoker(int arity, Object object, Class klass, String name, String signature, int flags) {
        super(arity, object, klass, name, signature, flags);
    }
}
