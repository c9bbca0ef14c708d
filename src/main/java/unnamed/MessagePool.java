/*
 * Wraps a Handler and hands out its messages inside PooledMessage holders. The holders come from
 * one static list shared by every instance. obtain locks that list and reuses its last holder when
 * there is one; otherwise it creates a new holder.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePool {
    public final Handler handler;
    public static final ArrayList<PooledMessage> pool = new ArrayList<>(50);

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    public final void sendEmptyMessage(int i) {
        handler.sendEmptyMessage(i);
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage pooled = obtain();
        pooled.message = handler.obtainMessage(i, obj);
        return pooled;
    }

    // Reuses a released wrapper when one is available.
    public static PooledMessage obtain() {
        ArrayList<PooledMessage> pool = MessagePool.pool;
        synchronized (pool) {
            // Removing from the end avoids shifting the other elements.
            return pool.isEmpty() ? new PooledMessage() : pool.remove(pool.size() - 1);
        }
    }
}
