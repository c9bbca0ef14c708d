/*
 * Adapts a SendChannel to an emitter. emit sends each value on the channel and returns the
 * suspension marker when send suspends, otherwise Unit, so the caller resumes correctly.
 */
package unnamed;

public final class FlowEmitter implements FlowEmitter2 {

   public final kotlinx.coroutines.channels.SendChannel delegate;


   public FlowEmitter(ExtendedEvents events) {
      this.delegate = events;
   }


   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      Object result = this.delegate.send(value, continuation);
      if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return kotlin.Unit.INSTANCE;
      }
   }
}
