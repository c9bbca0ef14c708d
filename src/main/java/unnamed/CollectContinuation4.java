/*
 * Continuation for FlowSource.collect: on resumption it stores the result and calls collect again
 * with itself, so collect can carry on from its saved label and fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public Object result;
    
    public int resumeState;
    public final  FlowSource owner;
    
    public ValueHolder15  continuation;
    
    public FlowEmitter2 collector;
    
    public int label;
    
    public CollectContinuation4(FlowSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this as a resumed call rather than a fresh one; null is
        // passed because the call resumes through this continuation.
        resumeState |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
