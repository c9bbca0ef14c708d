/*
 * Value type wrapping a command string, with equality, hashing and text form all based on that
 * string.
 */
package unnamed;

public final class FunctionRef implements Encodable {
   public final String command;

   public FunctionRef(String command) {
      this.command = command;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FunctionRef)) {
         return false;
      } else {
         FunctionRef ref = (FunctionRef) other;
         // Two refs are equal exactly when StringUtils3.areEqual accepts their commands.
         if (!StringUtils3.areEqual(this.command, ref.command)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Calls command.hashCode() directly, so a null command throws here.
      return this.command.hashCode();
   }

   @Override
   public String toString() {
      return StringBuilders.appendAndClose(new StringBuilder("FunctionRef(command="), this.command, ')');
   }
}
