/*
 * Creates threads for a JavaScript sandbox and names each with a number from an atomic counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class SandboxThreadFactory implements ThreadFactory {
    public final JavaScriptSandbox sandbox;
    public final AtomicInteger threadCounter;

    public SandboxThreadFactory(final JavaScriptSandbox sandbox) {
        this.sandbox = sandbox;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // getAndIncrement gives 1, 2, 3 and so on, with no repeats even when threads are created
        // at the same time.
        return new Thread(runnable, "JavaScriptSandbox Thread #" + this.threadCounter.getAndIncrement());
    }
}
