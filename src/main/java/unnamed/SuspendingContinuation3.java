/*
 * Holds the state of one suspended call to FlowHandler.execute: the resume result, a label for
 * where to continue, and fields saved between steps.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowHandler outer;
    public ResultFactory flow;
    public String[] names;
    public int index;
    public String tag;
    public int count;
    public int step;

    public SuspendingContinuation3(FlowHandler outer, ContinuationBase continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this call as a resumption, so execute continues from the saved
        // label instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, 0, this);
    }
}
