/*
 * Holds the suspended state of the collector's emit call. Resuming stores the incoming result and
 * calls emit again, passing this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int label;
  public final ConfigFilterCollector emitter;

  public EmitContinuation5(ConfigFilterCollector emitter, Continuation continuation) {
    super(continuation);
    this.emitter = emitter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR-ing in the sign bit leaves the other bits of label unchanged.
    this.label |= Integer.MIN_VALUE;
    return emitter.emit(null, this);
  }
}
