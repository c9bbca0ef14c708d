/*
 * Continuation that resumes BoundsResolver.fetchAuthToken: each resume stores the incoming result
 * in lastInput, sets the sign bit of labelState and calls fetchAuthToken again with this object.
 */
package unnamed;

public final class SuspendContinuation10 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BoundsResolver owner;
    public Object savedResult;
    public Object lastInput;
    public int labelState;

    public SuspendContinuation10(BoundsResolver owner, kotlin.coroutines.Continuation continuation) {

        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {

        this.lastInput = obj;
		this.labelState |= Integer.MIN_VALUE;

        return this.owner.fetchAuthToken(null, this);
    }
}
