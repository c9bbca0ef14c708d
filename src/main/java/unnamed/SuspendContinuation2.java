/*
 * Coroutine continuation for ProbeHolder.execute. On resume it stores the incoming result, sets
 * label's sign bit and re-enters execute with itself, so the call can continue from the fields
 * saved here.
 */
package unnamed;

public final class SuspendContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public final ProbeHolder owner;
    public Object result;
    public int label;
    public ProbeHolder delegate;
    public int state;
    
    public SuspendContinuation2(final ProbeHolder probeHolder, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = probeHolder;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
