/*
 * Supplies a leap-year test and, on first load, builds a year formatter whose result is discarded.
 */
package unnamed;

import java.io.Serializable;

public abstract class YearFields extends BaseTemporalAccessor implements TemporalValue, TemporalAdjusting, Comparable, Serializable {
   static {
      FormatterBuilder builder = new FormatterBuilder();
      DateField field = DateField.YEAR;
      builder.appendValue(field, 4, 10, 5);
      builder.build();
   }

   public static boolean isLeapYear(long year) {
      // The mask tests divisibility by 4, negative years included. Century years count only when
      // divisible by 400, so 1900 is not leap and 2000 is.
      return (year & 3L) != 0L ? false : year % 100L != 0L || year % 400L == 0L;
   }
}
