/*
 * Returns one of two objects, chosen by kind. Kind 0 yields the empty set. Any other kind yields a
 * new cached thread pool named "Firebase Blocking", wrapped together with the scheduled executor
 * from ExecutorsRegistrar.d.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements AnalyticsProvider {
   public final int kind;

   public ExecutorProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         return Collections.EMPTY_SET;
      default:
         SynchronizedLazy lazy = ExecutorsRegistrar.a;
         // Each such get() call starts a new pool rather than reusing one.
         ExecutorService service = Executors.newCachedThreadPool(new NamedThreadFactory3("Firebase Blocking", 11, null));
         return new DelegatingScheduledExecutor(service, (ScheduledExecutorService)ExecutorsRegistrar.d.get());
      }
   }
}
