/*
 * Immutable value key that pairs an int rank with a boolean, where two keys are equal exactly when
 * both parts match.
 */
package unnamed;

public final class IntBoolKey {

   public final boolean enabled;
   public final int rank;


   public IntBoolKey(int rank, boolean enabled) {
      this.rank = rank;
      this.enabled = enabled;
   }


   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (IntBoolKey.class != otherClass) {
               return false;
            }

            IntBoolKey key = (IntBoolKey)other;
            if (this.rank == key.rank && this.enabled == key.enabled) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }


   @Override
   public final int hashCode() {
      int rank = this.rank;
      int flag = this.enabled ? 1 : 0;

      // For example, rank 3 enabled gives 94 and disabled gives 93, and large ranks wrap around in
      // int arithmetic without error.
      return rank * 31 + flag;
   }
}
