package unnamed;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Crashlytics ExecutorUtils.getNamedThreadFactory for TaskAwaiter's continuation executor: threads
 * come from the default factory, run at background priority and are named after the executor plus
 * a running count starting at the given value.
 */
public final class ThreadFactory2 implements ThreadFactory {
    public static final String NAME = "awaitEvenIfOnMainThread task continuation executor";
    public final AtomicLong count;

    public ThreadFactory2(AtomicLong count) {
        this.count = count;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        });
        thread.setName(NAME + this.count.getAndIncrement());
        return thread;
    }
}
