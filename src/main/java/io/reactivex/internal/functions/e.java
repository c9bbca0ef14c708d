/*
 * Turns a five-element array into a Tuple5, casting the slots in order to a Metric, an
 * SdkConfiguration and three Integers.
 */
package io.reactivex.internal.functions;

import com.welredor.android.config.api.model.SdkConfiguration;

import arrow.core.Tuple5;

import com.welredor.android.metrics.Metric;

import unnamed.SwitchAdapter;

public final class e implements io.reactivex.functions.Function {
   public final io.reactivex.functions.Function5 a;

   public e(io.reactivex.functions.Function5 sdkConfigurationInput) {
      this.a = sdkConfigurationInput;
   }

   @Override
   public final Object apply(Object o) {
      Object[] t = (Object[])o;
      if (t.length == 5) {
         Object first = t[0];
         Object second = t[1];
         Object third = t[2];
         Object fourth = t[3];
         Object fifth = t[4];
         // A slot of the wrong type throws ClassCastException. A null slot passes the cast and
         // becomes a null tuple component.
         Metric metric = (Metric)first;
         SdkConfiguration configuration = (SdkConfiguration)second;
         Integer integer = (Integer)third;
         Integer integer1 = (Integer)fourth;
         Integer integer2 = (Integer)fifth;
         return new Tuple5(metric, configuration, integer, integer1, integer2);
      }
      // Other lengths go to throwIllegalArgument, and null is returned only if that call returns.
      SwitchAdapter.throwIllegalArgument(t.length, "Array of size 5 expected but got ");
      return null;
   }
}
