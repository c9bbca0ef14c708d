/*
 * Continuation for a suspended FlowEmitter.emit call: on resume it stores the result, sets label's
 * top bit, and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public Object savedValue;
   public final FlowEmitter emitter;

   public EmitContinuation2(FlowEmitter emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.emitter.emit((Object)null, this);
   }
}
