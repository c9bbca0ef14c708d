/*
 * Wraps a single boolean as a NumericValue, exposing it as 1 or 0 and comparing instances by that
 * flag alone, so equal results share the same hash.
 */
package unnamed;

public final class BooleanResult implements NumericValue {
   
   public final boolean value;
   
   
   public BooleanResult(boolean value) {
      this.value = value;
   }
   @Override
   public final Number getValue() {
      return value ? 1:0;
   }
   
   @Override
   public final boolean isEmpty() {
      return value;
   }
   @Override
   public final boolean equals(Object other) {
      return !(other instanceof BooleanResult) ? false : this.value == ((BooleanResult)other).value;
   }
   @Override
   public final int hashCode() {
      return this.value ? 1:0;
   }
   @Override
   public final String toString() {
      return "BooleanResult(value=" + this.value + ")";
   }
}
