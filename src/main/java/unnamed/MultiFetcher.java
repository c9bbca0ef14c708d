/*
 * Tries a list of fetchers one at a time for the same request, registering itself as each
 * fetcher's callback. A failure is recorded in a pooled error list and a null result is skipped;
 * either one advances index and restarts. This repeats until a fetcher delivers non-null data to
 * the outer callback, or the last one fails and the outer callback gets a failure carrying every
 * recorded error. Call start before any callback arrives, and call cleanup afterwards to return
 * the list to the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.android.gms.location.Priority;

public final class MultiFetcher implements Call2, Callback2
{
    public final MediaHolder listPool;
    public final ArrayList fetchers;
    public int index;
    public Priority request;
    public Callback2 callback;
    /**
     * Acquired from listPool only while null, so the list survives restarts and collects errors
     * across all attempts; cleanup releases it and sets it back to null.
     */
    public List errors;
    public boolean cancelled;

    public MultiFetcher(final ArrayList fetchers, final MediaHolder listPool) {
        this.listPool = listPool;
        if (fetchers.isEmpty()) {
            // the helper always throws
            Failures.illegalArgument("Must not be empty.");
            throw null;
        }
        this.fetchers = fetchers;
        this.index = 0;
    }

    @Override
    public final void onFailure(final Exception ex) {
        final List list = (List)this.errors;
        ChannelSynchronizer.checkNotNull(list, "Argument must not be null");
        list.add(ex);
        this.startNextOrFail();
    }

    @Override
    public final Class getDataClass() {
        // The first fetcher alone answers for the data class and the priority of the whole chain.
        return ((Call2) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        final List errors = this.errors;
        if (errors != null) {
            this.listPool.release(errors);
        }
        this.errors = null;
        final Iterator<Call2> iterator = this.fetchers.iterator();
        while (iterator.hasNext()) {
            iterator.next().cleanup();
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        final Iterator<Call2> iterator = this.fetchers.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
    }

    @Override
    public final void start(final Priority request, final Callback2 callback2) {
        this.request = request;
        this.callback = callback2;
        if (this.errors == null) {
            this.errors = (List)this.listPool.acquire();
        }
        ((Call2)this.fetchers.get(this.index)).start(request, (Callback2)this);
        // Checked after starting, so a cancel that arrives while this fetcher is being started
        // still reaches it.
        if (cancelled) {
            this.cancel();
        }
    }

    @Override
    public final int getPriority() {
        return ((Call2) this.fetchers.get(0)).getPriority();
    }

    public final void startNextOrFail() {
        if (this.cancelled) {
            return;
        }
        // Example with three fetchers: the first fails (errors [e1], index 1), the second returns
        // null (index 2, errors unchanged), and the third fails (errors [e1, e3]); index now
        // equals size minus 1, so the failure is reported with two causes.
        if (this.index < this.fetchers.size() - 1) {
            ++this.index;
            this.start(this.request, this.callback);
            return;
        }
        final List list = (List)this.errors;
        ChannelSynchronizer.checkPresent(list);
        // The errors are copied because cleanup hands the pooled list back for reuse.
        this.callback.onFailure(new RetrofitFailure("Fetch failed", new ArrayList(list)));
    }

    @Override
    public final void onSuccess2(final Object o) {
        if (o != null) {
            this.callback.onSuccess2(o);
            return;
        }
        this.startNextOrFail();
    }
}
