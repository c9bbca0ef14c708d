/*
 * Derives two thread pool sizes from the processor count once, when the class loads, and logs both
 * values.
 */
package unnamed;

public abstract class ExecutorConfig {
    public static final int corePoolSize;
    public static final int maximumPoolSize;

    static {
        String simpleName = ExecutorConfig.class.getSimpleName();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Takes the processor count minus one, caps it at 4 and raises it to at least 2: 8
        // processors give 4, and 1 processor gives 2. The maximum is twice the count plus one,
        // which is 17 for 8 processors.
        corePoolSize = Math.max(2, Math.min(availableProcessors - 1, 4));
        maximumPoolSize = (availableProcessors * 2) + 1;
        Logger3.log(simpleName, "CORE_POOL_SIZE = " + corePoolSize);
        Logger3.log(simpleName, "MAXIMUM_POOL_SIZE = " + maximumPoolSize);
    }
}
