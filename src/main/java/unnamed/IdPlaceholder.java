/*
 * A formatter step that prints the id of the value a TemporalAccessor returns for the stored
 * query, and reports whether it printed anything.
 */
package unnamed;

public final class IdPlaceholder implements TemporalPrinter {
   public final Processor2 reference;
   public final String label;

   public IdPlaceholder(Processor2 reference, String label) {
      this.reference = reference;
      this.label = label;
   }

   @Override
   public final boolean appendTo(TemporalAccessor accessor, StringBuilder builder) {
      IdentifiedValue value = (IdentifiedValue)accessor.query(this.reference);
      if (value == null) {
         // Nothing is appended when the query finds no value, and returning false tells the caller
         // the field was absent.
         return false;
      } else {
         builder.append(value.getId());
         return true;
      }
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
