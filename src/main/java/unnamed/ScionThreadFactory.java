/*
 * Creates threads from the platform's default factory and gives every one of them the name
 * ScionClientUpload.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public ScionThreadFactory(ThreadConfig threadConfig) {
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread threadNewThread = this.defaultFactory.newThread(r);
        // Replaces the default pool-and-number name, so all threads from this factory share a
        // single name.
        threadNewThread.setName("ScionClientUpload");
        return threadNewThread;
    }
}
