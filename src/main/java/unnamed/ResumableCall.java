/*
 * Resume hook for FlowableBridge.execute: invokeSuspend stores the resumed value, sets label's top
 * bit and calls execute again with itself.
 */
package unnamed;

import android.telephony.CallState;

public final class ResumableCall extends gx2 {
    public CallState scratch;
    public Object result;
    public int label;
    public final FlowableBridge owner;

    public ResumableCall(FlowableBridge owner, gx2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
