/*
 * Thread factory whose constructor picks one of two naming modes. The String constructor uses the
 * platform default factory, wraps each runnable in TaskRunnable5 and gives every thread the same
 * fixed name. The other constructor uses the supplied factory and numbers each thread from a
 * shared AtomicLong. nameSource holds either the String or the counter, and mode decides which
 * cast newThread applies.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ImasdkThreadFactory implements ThreadFactory {
    public final int mode;
    public final Serializable nameSource;
    public final ThreadFactory delegate;

    public ImasdkThreadFactory(String threadName) {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.nameSource = threadName;
    }

    public ImasdkThreadFactory(ThreadFactory delegate, AtomicLong counter) {
        this.mode = 1;
        this.delegate = delegate;
        this.nameSource = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // mode 0 uses a fixed name, otherwise names are numbered from the counter
        switch (this.mode) {
            case 0:
                Thread namedThread = this.delegate.newThread(new TaskRunnable5(16, runnable));
                namedThread.setName((String) this.nameSource);
                return namedThread;
            default:
                Thread thread = this.delegate.newThread(runnable);
                Objects.requireNonNull(thread);
                AtomicLong counter = (AtomicLong) this.nameSource;
                Objects.requireNonNull(counter);
                // getAndIncrement makes each number unique among threads sharing the counter; a
                // counter at 5 names the thread imasdk-5 and moves to 6.
                thread.setName("imasdk-" + counter.getAndIncrement());
                return thread;
        }
    }
}
