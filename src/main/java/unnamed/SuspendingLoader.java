/*
 * Continuation frame whose fields hold state across suspensions. invokeSuspend stores the resumed
 * result, sets label's sign bit and re-enters RuntimeHelpers.runAllSuspendingArray with this
 * frame.
 */
package unnamed;

public final class SuspendingLoader extends gx2 {
    public Object[] slots;
    public int position;
    public int count;
    public int size;
    public Object result;
    public int label;

    public SuspendingLoader(dx2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RuntimeHelpers.runAllSuspendingArray(null, this);
    }
}
