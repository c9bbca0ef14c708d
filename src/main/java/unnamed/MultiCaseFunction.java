/*
 * Packs three one-argument functions into one class, chosen by kind, with the three Object fields
 * read as different types in each case. Kind 0 builds an Argument, kind 1 tests a number against a
 * limit, and any other kind runs a once-only cancellation that returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiCaseFunction extends Lambda implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The order differs from the parameters: source goes to second and list to first, which is how
    * case 1 reads them.
    */
   public MultiCaseFunction(NumberSource source, List list, Number limit) {
      super(1);
      this.kind = 1;
      this.second = source;
      this.first = list;
      this.third = limit;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0:
         return new Argument(AppHelpers.buildGroupFilter((String)arg, (List)first, (String)second, (kotlinx.serialization.json.JsonObject)third, CookieManager2.typeTwelve));
      case 1:
         Number value = ((NumberSource)second).evaluate(arg, (List)first);
         Number limit = (Number)third;
         // True when the value is at least the limit; with no value, true when the limit is 0 or
         // less. With value 5 and limit 3, 5 < 3 is false, so the result is true.
         return !(value != null ? value.longValue() < limit.longValue() : limit.longValue() > 0L);
      default:
         Throwable cause = (Throwable)arg;
         AtomicBoolean cancelled = (AtomicBoolean)first;
         CancellableFuture future = (CancellableFuture)second;
         IsolateHandle isolate = (IsolateHandle)third;
         // Only the first call flips the flag, so the future is cancelled and the isolate closed
         // at most once.
         if (cancelled.compareAndSet(false, true)) {
            future.cancel(true);

            try {
               // Close failures are logged, not rethrown, so Unit is still returned.
               isolate.close();
            } catch (Throwable closeError) {
               ads_mobile_sdk.f11.c("Failed to close isolate on cancellation", closeError);
            }
         }

         return Unit.INSTANCE;
      }
   }

   public MultiCaseFunction(int kind, Object first, Object second, Object third) {
      super(1);
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
