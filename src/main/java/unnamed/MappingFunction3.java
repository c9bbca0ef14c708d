/*
 * Maps a value by kind: 0 wraps a Payload in a Wrapper, 1 returns a Holder's value, and any other
 * kind returns null.
 */
package unnamed;

import kotlin.Function;

public final class MappingFunction3 implements Function {
   public final int kind;

   public MappingFunction3(int kind) {
      this.kind = kind;
   }

   public final Object apply(Object value) {
      switch(this.kind) {
         case 0:
            return new Wrapper((Payload)value);
         case 1:
            return ((Holder)value).value;
         default:
            Throwable error = (Throwable)value;
            return null;
      }
   }
}
