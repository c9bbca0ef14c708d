/*
 * Continuation frame for a suspending call. When resumed, it stores the result, sets the high bit
 * of label and re-enters PreferencesProvider.awaitWithTimeout with itself.
 */
package unnamed;

public final class SuspendCallState extends ContinuationFrame {
    public ValueHolder15 sessionHolder;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit while keeping the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        return PreferencesProvider.awaitWithTimeout(0L, null, this);
    }

    public SuspendCallState(ContinuationRef completion) {
        super(completion);
    }
}
