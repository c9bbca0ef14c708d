/*
 * Continuation for the owner's suspending await call: invokeSuspend saves the resumed result, sets
 * the sign bit of state to mark a resumed invocation, and calls await again with this
 * continuation.
 */
package unnamed;

import android.view.contentcapture.ContentCaptureSession;

public final class ContinuationWrapper2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public ChannelIterator stateHolder;
    public final ContentCaptureSession owner;

    public ContinuationWrapper2(ContentCaptureSession channel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = channel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
