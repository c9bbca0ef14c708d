package unnamed;

import android.os.Message;

/**
 * A reusable wrapper around one android.os.Message obtained through MessagePool. After the message
 * is sent the wrapper is recycled: its message is cleared and it goes back to MessagePool.pool
 * (at most 50 are kept) so the next obtain can reuse it.
 */
public final class PooledMessage {
    public Message message;

    /** Clears the message and returns the wrapper to the pool. */
    public final void recycle() {
        this.message = null;
        java.util.ArrayList<PooledMessage> pool = MessagePool.pool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }
}
