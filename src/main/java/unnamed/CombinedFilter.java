/*
 * Joins two Filter2 values into one, keeping outer and inner apart so that matching, folding,
 * equality, hashing and text all follow their order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two filters chained: outer first, then inner. A record matches when it matches both, and
 * evaluate folds outer's elements before inner's.
 */
public final class CombinedFilter implements Filter2 {
   public final Filter2 outer;
   public final Filter2 inner;

   public CombinedFilter(Filter2 outer, Filter2 inner) {
      this.outer = outer;
      this.inner = inner;
   }

   @Override
   public boolean matches(Function1 record) {
      // Short-circuits: inner is not asked when outer rejects the record.
      return this.outer.matches(record) && this.inner.matches(record);
   }

   @Override
   public Object evaluate(Function2 operator, Object initialValue) {
      // Outer's result is inner's starting value; counting one element each from 0 gives 2.
      return this.inner.evaluate(operator, this.outer.evaluate(operator, initialValue));
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof CombinedFilter && this.outer.equals(((CombinedFilter) other).outer) && this.inner.equals(((CombinedFilter) other).inner);
   }

   @Override
   public int hashCode() {
      // Weighting inner by 31 makes swapped operands usually hash differently.
      return this.outer.hashCode() + 31 * this.inner.hashCode();
   }

   @Override
   public String toString() {
      return "[" + this.outer + ", " + this.inner + "]";
   }
}
