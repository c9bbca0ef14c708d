/*
 * Poolable linked entry that holds a value, a channel promise and flags. Instances come from a
 * shared Netty ObjectPool and go back to it through their handle.
 */
package unnamed;

public final class RecyclableEntry {
    public final io.netty.util.internal.ObjectPool.Handle recycler;
    public RecyclableEntry next;
    public Object value;
    public io.netty.channel.ChannelPromise metadata;
    public int flags;
    public boolean inUse;
    public static final io.netty.util.internal.ObjectPool pool;

    public RecyclableEntry(io.netty.util.internal.ObjectPool.Handle recycler) {
        this.recycler = recycler;
    }

    /**
     * Every field is cleared before the entry goes back to the pool, so a reused instance holds no
     * old value or promise and starts with zero flags.
     */
    public final void recycle() {
        this.next = null;
        this.value = null;
        this.metadata = null;
        this.flags = 0;
        this.inUse = false;
        this.recycler.recycle(this);
    }

    static {
        UtilityHub factory = new UtilityHub(12);
        pool = io.netty.util.internal.ObjectPool.newPool(factory::apply2);
    }
}
