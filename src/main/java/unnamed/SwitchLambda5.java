/*
 * One-argument lambda whose behavior is selected by kind, working on three captured values: first,
 * second and third.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class SwitchLambda5 extends Lambda implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public SwitchLambda5(int kind, Object first, Object second,
                        Object third) {
      super(1);
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object obj) {
      boolean z;
      int kind = this.kind;
      z = false;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 1: {
            // Kind 1 expects a NumberValue2 and wraps the group filter built from it, the list
            // first, the string second and the Json third.
            final NumberValue2 numberValue2 = (NumberValue2) obj;
            return new Argument(
                    AppHelpers.buildGroupFilter(
                            numberValue2,
                            (List) first,
                            (String) second,
                            (kotlinx.serialization.json.Json) third,
                            DummyExoMediaDrm.singletonSix
                    )
            );
         }
         default: {
            // Any other kind reads a number for obj from the NumberSource first, with list second,
            // and tests it against the Number third. A missing number counts as 0, and both
            // branches of the test compare the same way, so the result is n greater than third.
            // Examples: 7 against 5 gives true, missing against -1 gives true, and missing against
            // 0 gives false.
            final Number number2 = ((NumberSource) first).getNumber(obj, (List) second);
            final Number number3 = (Number) third;
            long n;
            if (number2 != null) {
               n = number2.longValue();
            }
            else {
               n = 0L;
               z = true;
            }
            boolean b = false;
            if (z ? (number3.longValue() < n) : (n > number3.longValue())) {
               b = true;
            }
            return b;
         }
      }
   }
}
