/*
 * Wraps each task in a PrioritizedRunnable carrying priority, runNext flag and maxDepth, then
 * hands it to the delegate executor, running nothing itself.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThrottledExecutor implements Executor {
   public final Executor delegate;
   public final int maxDepth;
   public final boolean runNext;
   public final int threadPriority;

   public ThrottledExecutor(Executor delegate, int threadPriority, boolean runNext, int maxDepth) {
      this.delegate = delegate;
      this.threadPriority = threadPriority;
      this.runNext = runNext;
      this.maxDepth = maxDepth;
   }

   @Override
   public void execute(Runnable runnable) {
      this.delegate.execute(new PrioritizedRunnable(this.threadPriority, this.runNext, this.maxDepth, runnable));
   }
}
