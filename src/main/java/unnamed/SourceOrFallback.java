/*
 * Holds either a primary ResultBox or a Fallback, and rejects construction when both or neither
 * are given.
 */
package unnamed;

public final class SourceOrFallback {
   public final ResultBox primary;
   public final Fallback fallback;

   public SourceOrFallback(ResultBox primary, Fallback fallback) {
      this.primary = primary;
      this.fallback = fallback;
      boolean primaryMissing = true;
      boolean hasFallback = fallback != null;
      if (primary != null) {
         primaryMissing = false;
      }

      // exactly one of the two must be set
      if (hasFallback != primaryMissing) {
         Failures.illegalArgument("Failed requirement.");
         throw null;
      }
   }

   /**
    * Mask bit 1 drops primary and bit 2 drops fallback before validation. For example, mask 1 with
    * only a primary given leaves neither set, which fails.
    */
   public SourceOrFallback(ResultBox primary, DefaultFallback fallback, int mask) {
      this((mask & 1) != 0 ? null : primary, (mask & 2) != 0 ? null : fallback);
   }
}
