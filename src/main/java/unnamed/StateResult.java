/*
 * Holds a user state and its error list with value equality: equals compares userState with equals
 * and errors through StringUtils3.areEqual, and hashCode is userState's hash times 31 plus the
 * errors' hash, so hashCode needs both fields non-null.
 */
package unnamed;

import java.util.List;

public final class StateResult {
   public final UserState userState;
   public final List errors;

   public StateResult(UserState userState, List errors) {
      this.userState = userState;
      this.errors = errors;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other
         ? true
         : other instanceof StateResult
            && this.userState.equals(((StateResult) other).userState)
            && StringUtils3.areEqual(this.errors, ((StateResult) other).errors);
   }

   @Override
   public final int hashCode() {
      int userStateHash = this.userState.hashCode();
      return userStateHash * 31 + this.errors.hashCode();
   }

   @Override
   public final String toString() {
      return "Result(userState=" + this.userState + ", errors=" + this.errors + ")";
   }
}
