/*
 * Filter that tests a record, folds an operator from a start value, and chains with and.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public interface Filter2 {
   boolean matches(Function1 record);

   Object evaluate(Function2 operator, Object initialValue);

   default Filter2 and(Filter2 other) {
      // Combining with EmptyFilter.INSTANCE returns this without wrapping.
      if (other == EmptyFilter.INSTANCE) return this;
      return new CombinedFilter(this, other);
   }
}
