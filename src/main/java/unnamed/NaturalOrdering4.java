/*
 * Orders Comparable values by their own compareTo and rejects a null on either side. Its reverse
 * is the NaturalOrder singleton.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering4 extends FieldOrder implements Serializable {
   public static final NaturalOrdering4 INSTANCE = new NaturalOrdering4();

   @Override
   public final FieldOrder reverse() {
      // The same shared instance is returned on every call.
      return NaturalOrder.INSTANCE;
   }

   @Override
   public final int compare(Object first, Object second) {
      Comparable left = (Comparable) first;
      Comparable right = (Comparable) second;
      // Both checks run before comparing, so compare(null, 1) and compare(1, null) both throw a
      // NullPointerException.
      Objects.requireNonNull(left);
      Objects.requireNonNull(right);
      return left.compareTo(right);
   }

   @Override
   public final String toString() {
      return "Ordering.natural()";
   }

   public NaturalOrdering4() {
      super(0);
   }
}
