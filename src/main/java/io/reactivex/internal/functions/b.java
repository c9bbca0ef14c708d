/*
 * Adapts a single stored object to several RxJava callback roles. Each method casts the field to
 * its own type: accept fills a map keyed by a key function, apply feeds a two-element array to a
 * BiFunction, run invokes a ResultSupplier, and test delegates to y.a.
 */
package io.reactivex.internal.functions;

import ads_mobile_sdk.q11;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ResultSupplier;
import unnamed.SwitchAdapter;
import unnamed.TaskStatsSource;

public final class b implements io.reactivex.functions.Function, io.reactivex.functions.Predicate, io.reactivex.functions.BiConsumer, io.reactivex.functions.Action {
   public Object a;

   public b(Object value) {
      this.a = value;
   }

   public b() {
   }

   @Override
   public void accept(Object target, Object item) throws Exception {
      Map map = (Map)target;
      // Map.put replaces the value, so a later item with an equal key overwrites an earlier one.
      map.put(((io.reactivex.functions.Function)this.a).apply(item), item);
   }

   @Override
   public Object apply(Object o) throws Exception {
      Object[] items = (Object[])o;
      if (items.length == 2) {
         return ((io.reactivex.functions.BiFunction)this.a).apply(items[0], items[1]);
      }
      SwitchAdapter.throwIllegalArgument(items.length, "Array of size 2 expected but got ");
      return null;
   }

   @Override
   public void run() {
      ((ResultSupplier)this.a).invoke();
   }

   @Override
   public boolean test(Object o) {
      return y.a(o, this.a);
   }
}
