/*
 * Thread factory that creates threads through the platform's default factory. Each task is wrapped
 * in a DispatchRunnable10 that also receives this factory, and each thread is named from the
 * prefix plus a counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    /**
     * Shared by all callers; getAndIncrement gives each thread a distinct number starting at 0.
     * For example, prefix "Io" yields "Io Thread #0" and then "Io Thread #1".
     */
    public final AtomicLong threadCount;
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory3(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        this.threadCount = new AtomicLong();
        this.namePrefix = str;
        this.priority = i;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        DispatchRunnable10 runnable2 = new DispatchRunnable10(7, this, runnable);
        Thread newThread = DEFAULT_FACTORY.newThread(runnable2);
        Locale locale = Locale.ROOT;
        newThread.setName(this.namePrefix + " Thread #" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
