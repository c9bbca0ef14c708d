/*
 * Adapts a named, serializable function call into an emit on a Kotlin flow collector.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class EmitFunction extends AbstractFunction {
   public EmitFunction(String name, String signature, List parameters, ConstantType argumentSerializer, ConstantType resultSerializer) {
      super(name, signature, parameters, argumentSerializer, resultSerializer);
   }

   @Override
   public final Object call(CallReceiver receiver, List arguments, kotlin.coroutines.Continuation continuation) {
      // The receiver must be a FlowCollector and arguments needs at least one element; only the
      // first is emitted.
      Object result = ((FlowCollector) receiver).emit(arguments.get(0), continuation);
      // Passes the suspension marker through so the coroutine resumes later; an emit that
      // completed at once yields Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
