/*
 * Builds items from raw entries: each is encoded by the host's encoder through an ItemMapper2,
 * then wrapped with the raw hash and tag. A one-shot onReady callback, if set, receives the next
 * item created and is then cleared.
 */
package unnamed;

import java.util.ArrayList;

public final class PageRequestFactory {
    public CompletionHandle onReady;
    public final CachedJsonFormat host;
    public final ItemMapper2 itemMapper;
    public final ArrayList pending;
    public final ArrayList buffer;
    public CoroutineContext2 lastItem;

    public PageRequestFactory(CachedJsonFormat host) {
        this.host = host;
        this.itemMapper = new ItemMapper2(host);
        this.pending = new ArrayList();
        this.buffer = new ArrayList();
    }

    public final CoroutineContext2 createItem(RawItem raw, ItemHandle handle) {
        ArrayList buffer = this.buffer;
        // The same buffer list is cleared and passed to every item, so all items share one list.
        buffer.clear();
        String encoded = this.host.encoder.encode(this.itemMapper, raw);
        CoroutineContext2 item = new CoroutineContext2(handle, raw.hash, raw.tag, encoded, buffer);
        CompletionHandle onReady = this.onReady;
        if (onReady != null) {
            onReady.invoke(item);
            this.onReady = null;
        }

        return item;
    }
}
