/*
 * Puts off building a reactive Single until call runs, then asks the loader for a source for the
 * given params. That source is wrapped in an operator whose callback carries the same loader and
 * params.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public final class DeferredSingleCallable implements Callable {
   public final ParamsLoader loader;
   public final Map params;

   public DeferredSingleCallable(ParamsLoader loader, Map params) {
      this.loader = loader;
      this.params = params;
   }

   @Override
   public final Object call() {
      ParamsLoader updater = this.loader;
      Map params = this.params;
      io.reactivex.z source = updater.load(params);
      CompletionHandle handle = new CompletionHandle(3, updater, params);
      DispatchingCallback callback = new DispatchingCallback(12, handle);
      return new io.reactivex.internal.operators.single.b0(source, callback);
   }
}
