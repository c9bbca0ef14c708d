/*
 * Function object whose behaviour is chosen by kind. Kind 0 turns an integer delay into a request
 * delayed on the computation scheduler, keyed through the loader's config store. Any other kind
 * passes event properties to a builder. The three captured fields are cast by kind, so the
 * constructor caller must pass the types that the chosen kind expects, or invoke throws
 * ClassCastException.
 */
package unnamed;

import com.welredor.android.EventProperties;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;

public final class DelayedRequestFunction implements Function1 {
   /**
    * Picks the branch in invoke: 0 selects the delayed request, and every other value selects the
    * event builder.
    */
   public final int kind;
   public final Object holder;
   public final Object handler;
   public final Object argument;

   public DelayedRequestFunction(int kind, Object holder, Object handler, Object argument) {
      this.kind = kind;
      this.holder = holder;
      this.handler = handler;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Object argument = this.argument;
      Object handler = this.handler;
      Object holder = this.holder;
      switch (kind) {
         case 0:
            {
               RecommendationsLoader loader = (RecommendationsLoader) holder;
               kotlin.jvm.functions.Function0 request = (kotlin.jvm.functions.Function0) handler;
               String key = (String) argument;
               Integer integer = (Integer) value;
               io.reactivex.j result;
               // A negative delay yields an empty result instead of a request
               if (integer.intValue() < 0) {
                  result = io.reactivex.internal.operators.maybe.f.a;
               } else {
                  RequestCallable callable = new RequestCallable(3, request);
                  io.reactivex.z source = new io.reactivex.internal.operators.single.c(callable)
                     .d(((ConfigStore2) loader.configStore).lookup(new KeyFunction(key, 0)));
                  // A delay of 0 still takes this branch, so only negative values skip the
                  // request. A value of 5 gives e0 a delay of 5 on the computation scheduler.
                  long delay = integer.intValue();
                  Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
                  // These null checks run before the delayed source is built. TimeUnit.SECONDS is
                  // a non-null constant, so only the scheduler check can fail.
                  ObjectHelper.requireNonNull(TimeUnit.SECONDS, "unit is null");
                  ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                  result = new io.reactivex.internal.operators.single.e0(source, delay, scheduler).k();
               }
               return result;
            }
         // Any kind other than 0 lands here, so holder, handler and argument must then be an
         // EventRequestBuilder, an h0 and a j.
         default:
            {
               EventRequestBuilder builder = (EventRequestBuilder) holder;
               io.reactivex.internal.operators.maybe.h0 upstream = (io.reactivex.internal.operators.maybe.h0) handler;
               io.reactivex.j maybe = (io.reactivex.j) argument;
               // As in the kind 0 branch, the built value is converted with k() before it is
               // returned.
               return builder.build((EventProperties) value, upstream, maybe).k();
            }
      }
   }
}
