/*
 * Packs three unrelated callbacks into one class, built from a kind and two stored arguments.
 * apply either checks a SQLite store for events of a context (kind 3) or pairs a string with a
 * ConfigStore's current value (any other kind). subscribe streams connectivity status, and
 * newQuery hands DNS query creation to RealDnsCache. Each entry point casts firstArg and secondArg
 * to the types it expects, so an instance only works in the role that matches how it was built.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import tv.melsadex.sdk.internal.ConfigStore;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import okhttp3.internal.dns.DnsQuery;
import okhttp3.internal.dns.Question;
import okhttp3.internal.dns.RealDnsCache;

public final class DualPurposeFunction implements io.reactivex.ObservableOnSubscribe, DnsQuery.Factory, Mapper4, io.reactivex.functions.Function {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DualPurposeFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 3 expects an EventStore and an EventContext; every other kind expects a String and
        // a ConfigStore.
        switch (this.kind) {
            case 3:
                EventStore store = (EventStore) this.firstArg;
                EventContext eventContext = (EventContext) this.secondArg;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                store.getClass();
                Long contextId = EventStore.getContextId(sQLiteDatabase, eventContext);
                // No stored context id means no events, so FALSE is returned without running the
                // query.
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                // LIMIT 1 keeps this an existence test. The cursor is closed in finally even when
                // moveToNext throws.
                Cursor rawQuery = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                try {
                    return Boolean.valueOf(rawQuery.moveToNext());
                } finally {
                    rawQuery.close();
                }
            default:
                return new Pair2((String) this.firstArg, ((ConfigStore) this.secondArg).currentValue);
        }
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        NetworkMonitor monitor = (NetworkMonitor) this.firstArg;
        Context context = (Context) this.secondArg;
        NetworkReceiver receiver = new NetworkReceiver(monitor, emitter);
        // The receiver is registered before the cancellable is set, so disposing the emitter
        // unregisters it through ReceiverCanceller.
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        ReceiverCanceller canceller = new ReceiverCanceller(context, receiver, monitor);
        emitter.setCancellable(canceller);
        // Emits the current status at once, so subscribers need not wait for the next broadcast.
        // Nothing is emitted if the emitter is already disposed.
        if (!emitter.isDisposed()) {
            emitter.onNext(NetworkMonitor.statusOf(monitor.connectivity));
        }
    }

    @Override
    public final DnsQuery newQuery(Question question) {
        return RealDnsCache.b((RealDnsCache) this.firstArg, (DnsQuery.Factory) this.secondArg, question);
    }
}
