/*
 * Continuation for a suspending emit on EventPropertiesCollector: resuming stores the result, sets
 * the sign bit of label, and calls emit again with this continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends gx2 {
   public Object result;
   public int label;
   public final EventPropertiesCollector flow;

   public FlowCollectContinuation(EventPropertiesCollector flow, dx2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
