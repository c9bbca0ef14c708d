/*
 * ThreadFactory decorator that lets a delegate create each thread, then renames it from a format
 * pattern and a counter and optionally overrides its daemon flag.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final AtomicLong counter;
    public final ThreadFactory delegate;
    public final Boolean daemon;
    public final String namePattern;

    public NamedThreadFactory2(ThreadFactory threadFactory, String str, AtomicLong atomicLong, Boolean bool) {
        this.delegate = threadFactory;
        this.namePattern = str;
        this.counter = atomicLong;
        this.daemon = bool;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(runnable);
        Objects.requireNonNull(thread);
        AtomicLong atomicLong = this.counter;
        Objects.requireNonNull(atomicLong);
        // Locale.ROOT keeps the formatting independent of the default locale. Example: pattern
        // "io-%d" with the counter at 3 names the thread "io-3" and leaves the counter at 4.
        // Factories that share one AtomicLong draw from one sequence.
        thread.setName(String.format(Locale.ROOT, this.namePattern, Long.valueOf(atomicLong.getAndIncrement())));
        Boolean bool = this.daemon;
        if (bool != null) {
            // A null daemon value leaves whatever daemon setting the delegate chose.
            thread.setDaemon(bool.booleanValue());
        }
        return thread;
    }
}
