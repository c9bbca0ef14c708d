/*
 * Immutable value key made of two strings and two int indices. It is usable in hash-based
 * collections because equals and hashCode cover the same four fields.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey {
   public final String first;
   public final String second;
   public final int rowIndex;
   public final int columnIndex;

   public CompositeKey(String first, String second, int rowIndex, int columnIndex) {
      this.first = first;
      this.second = second;
      this.rowIndex = rowIndex;
      this.columnIndex = columnIndex;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CompositeKey)) {
         return false;
      } else {
         CompositeKey other = (CompositeKey)o;
         // The ints are compared first as a cheap early exit. Objects.equals tolerates null
         // strings, and two null values count as equal.
         return this.rowIndex == other.rowIndex && this.columnIndex == other.columnIndex && Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes exactly the fields that equals compares, so equal keys always produce equal hashes.
      return Objects.hash(this.first, this.second, this.rowIndex, this.columnIndex);
   }
}
