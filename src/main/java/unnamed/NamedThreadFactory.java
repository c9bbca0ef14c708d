/*
 * ThreadFactory in which a delegate creates each thread around a DispatchTask2 built from the
 * given runnable. The thread is then named from a fixed prefix, the configured name and a
 * per-factory counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final String threadName;
   public final boolean daemon;
   public final ThreadFactory delegate;
   public final AppCodecHelper uncaughtHandler;
   public final AtomicInteger threadCount;


   public NamedThreadFactory(ThreadFactory delegate, String threadName, AppCodecHelper uncaughtHandler, boolean daemon) {
      AtomicInteger counter = new AtomicInteger();
      this.threadCount = counter;
      this.delegate = delegate;
      this.threadName = threadName;
      this.uncaughtHandler = uncaughtHandler;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      DispatchTask2 task = new DispatchTask2(6, this, runnable, false);
      Thread thread = this.delegate.newThread(task);
      StringBuilder builder = new StringBuilder("glide-");
      String name = this.threadName;
      StringBuilder named = builder.append(name).append("-thread-");
      // getAndIncrement keeps numbers unique when threads are requested concurrently. With name
      // "disk", the first two threads are "glide-disk-thread-0" and "glide-disk-thread-1".
      int number = this.threadCount.getAndIncrement();
      name = Integer.toString(number);
      named = named.append(name);
      name = named.toString();
      thread.setName(name);
      return thread;
   }
}
