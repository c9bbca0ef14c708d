package unnamed;

public final class FlowEmitter implements FlowEmitter2 {

   public final Sender delegate;


   public FlowEmitter(ExtendedEvents events) {
      this.delegate = events;
   }


   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      Object result = this.delegate.send(continuation, value);
      if (result == SuspendSignal.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return UnitResult.INSTANCE;
      }
   }
}
