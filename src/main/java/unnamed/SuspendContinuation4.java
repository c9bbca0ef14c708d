/*
 * Continuation frame for a suspending call: invokeSuspend stores the resumed result, sets the
 * label's sign bit, and re-enters DateFormatHelper.runSuspending with this frame.
 */
package unnamed;

public final class SuspendContinuation4 extends CoroutineFrame {
    public Object arg;
    public Object data;
    public int label;
    public ElementContext owner;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DateFormatHelper.runSuspending(null, null, null, null, this);
    }

    public SuspendContinuation4(ContinuationHandle continuation) {
        super(continuation);
    }
}
