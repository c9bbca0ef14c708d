/*
 * Pairs an executor with its key. Equality and hashing look only at the key, and equals compares
 * keys by identity, so two pairs with the same key and different executors are equal.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class KeyExecutorPair {
    public final ExecutorKey key;
    public final Executor executor;

    public KeyExecutorPair(ExecutorKey executorKey, Executor executor) {
        this.key = executorKey;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof KeyExecutorPair) {
            return key == ((KeyExecutorPair) that).key;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

}
