/*
 * Value holding a thread count and thread factory. equals, hashCode and toString are all based on
 * those two fields.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class InstantiatingExecutorProvider {

    public static final ExecutorDefaults DEFAULT_INSTANCE = new ExecutorDefaults(1);

    public final int threadCount;
    public final ThreadFactory threadFactory;

    public InstantiatingExecutorProvider(int threadCount, ThreadFactory threadFactory) {
        this.threadCount = threadCount;
        this.threadFactory = threadFactory;
    }

    public final boolean isValid() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof InstantiatingExecutorProvider) {
            InstantiatingExecutorProvider executorProvider = (InstantiatingExecutorProvider) object;
            // Two providers are equal when their counts match and their factories are equal by the
            // factory's own equals.
            return this.threadCount == executorProvider.threadCount &&
                    this.threadFactory.equals(executorProvider.threadFactory);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the count with 1000003 and then XORs in the factory hash. For count 2, 2 XOR
        // 1000003 is 1000001, which is multiplied by 1000003 with int overflow wrapping.
        return ((this.threadCount ^ 1000003) * 1000003) ^ this.threadFactory.hashCode();
    }

    @Override
    public final String toString() {
        return "InstantiatingExecutorProvider{executorThreadCount=" + this.threadCount + ", threadFactory=" + this.threadFactory + "}";
    }
}
