/*
 * Continuation for a suspended PrizeIdsCollector.emit call: on resume it stores the result, marks
 * label as resumed and calls emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation10 extends gx2
{
    public Object result;
    public int label;
    public final PrizeIdsCollector flow;

    public EmitContinuation10(final PrizeIdsCollector flow,
            dx2 completion)
    {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // flags that the suspended call is being resumed
        this.label |= 0x80000000;
        return flow.emit(null, this);
    }
}
