/*
 * A Callable that builds a new ArrayList with the stored initial capacity on each call.
 */
package io.reactivex.internal.functions;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class g implements Callable {
   public final int a;

   public g(int initialCapacity) {
      this.a = initialCapacity;
   }

   @Override
   public final Object call() {
      return new ArrayList(this.a);
   }
}
