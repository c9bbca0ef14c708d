/*
 * Creates threads named "AsyncTask #1", "AsyncTask #2" and so on, with one number per call.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never share a number; it starts at 1.
     */
    public final AtomicInteger mCount = new AtomicInteger(1);

    public AsyncTaskThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + this.mCount.getAndIncrement());
    }
}
