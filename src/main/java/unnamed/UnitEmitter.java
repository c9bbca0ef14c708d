/*
 * Implements Flow2.emit by ignoring the value and returning Unit at once without suspending;
 * INSTANCE is a shared instance with no state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class UnitEmitter implements Flow2 {
   public static final UnitEmitter INSTANCE = new UnitEmitter();

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return Unit.INSTANCE;
   }
}
