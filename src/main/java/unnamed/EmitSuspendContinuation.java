/*
 * Continuation state for ConfigMapper.emit: invokeSuspend stores the resumed result and calls emit
 * again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigMapper this$0;

    public EmitSuspendContinuation(ConfigMapper configMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = configMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call to emit, while the low bits keep the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
