/*
 * Holds a fixed list of matchers that must all match, as a value whose equality, hash and text
 * depend only on that list.
 */
package unnamed;

import java.util.ArrayList;

public final class AndMatcher implements Matcher2 {
   public final FixedList allMatch;

   public AndMatcher(final FixedList allMatch) {
      if (allMatch == null) {
         ErrorReporter.reportNull("Null allMatch");
         throw null;
      }
      this.allMatch = allMatch;
   }

   /**
    * Stops at the first null element with a "matcher" message before the list becomes a FixedList.
    */
   public static AndMatcher of(final ArrayList matchers) {
      for (Matcher2 matcher : (ArrayList<Matcher2>)matchers) {
         Decryptor.requireNonNull(matcher, "matcher");
      }

      return new AndMatcher(FixedList.copyOf(matchers));
   }

   @Override
   public final boolean equals(final Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof AndMatcher) {
         AndMatcher that = (AndMatcher)other;
         return this.allMatch.equals(that.allMatch);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // XOR with a fixed constant keeps this hash apart from the bare list's hash.
      return this.allMatch.hashCode() ^ 0xf4243;
   }

   @Override
   public final String toString() {
      return "AndMatcher{allMatch=" + this.allMatch + "}";
   }
}
