package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty filter chain: it holds no element, so every record matches and evaluate returns the
 * initial value unchanged. Combining with it (Filter2.and) returns the other filter.
 */
public final class EmptyFilter implements Filter2 {
   public static final EmptyFilter INSTANCE = new EmptyFilter();

   private EmptyFilter() {
   }

   @Override
   public boolean matches(Function1 record) {
      return true;
   }

   @Override
   public Object evaluate(Function2 operator, Object initialValue) {
      return initialValue;
   }

   @Override
   public Filter2 and(Filter2 other) {
      return other;
   }

   @Override
   public String toString() {
      return "Filter2";
   }
}
