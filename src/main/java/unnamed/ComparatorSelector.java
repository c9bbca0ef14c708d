/*
 * Picks one shared Comparator at class load: the first constant of the nested UnsafeComparator
 * enum if that loads, otherwise FallbackComparator.INSTANCE.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public abstract class ComparatorSelector {

   public static final Comparator comparator;


   // Uses the nested UnsafeComparator enum when it can be loaded, else the fallback comparator.
   static {
      // Builds the binary name with '$', which Class.forName needs for a nested class.
      String className = ComparatorSelector.class.getName();
      StringBuilder builder = new StringBuilder();
      builder.append(className);
      builder.append("$UnsafeComparator");
      className = builder.toString();

      Comparator selected;
      try {
         Object[] enumConstants = Class.forName(className).getEnumConstants();
         // A non-enum class gives null here and an empty enum fails at index 0; both end in the
         // catch.
         Objects.requireNonNull(enumConstants);
         selected = (Comparator)enumConstants[0];
      } catch (Throwable throwable) {
         selected = FallbackComparator.INSTANCE;
      }

      comparator = selected;
   }
}
