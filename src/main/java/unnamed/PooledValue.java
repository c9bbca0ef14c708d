/*
 * Wraps any value in a reusable holder taken from a shared pool, guarded by locking the pool.
 * Equality and hashing delegate to the wrapped value, so holders of equal values compare equal.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledValue {
    public Object value;
    public static final ArrayDeque<PooledValue> POOL = new ArrayDeque<>(0);

    public static PooledValue obtain(Object item) {
        PooledValue pooled;
        ArrayDeque<PooledValue> pool = POOL;
        synchronized (pool) {
            pooled = pool.poll();
        }
        if (pooled == null) {
            pooled = new PooledValue();
        }
        pooled.value = item;
        return pooled;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null wrapped value in this holder makes equals and hashCode throw
        // NullPointerException.
        return (obj instanceof PooledValue) && this.value.equals(((PooledValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
