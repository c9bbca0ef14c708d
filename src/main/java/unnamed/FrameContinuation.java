/*
 * Bridges a Choreographer frame callback to a suspended continuation: each frame's time in
 * nanoseconds is passed to onFrame, and its result resumes the continuation.
 */
package unnamed;

import android.view.Choreographer;
import com.google.common.reflect.Invokable;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final Resumable continuation;
    public final Invokable onFrame;

    public FrameContinuation(Resumable continuation, ChoreographerClock submitPendingScatter, Invokable function) {
        this.continuation = continuation;
        this.onFrame = function;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = this.onFrame.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        this.continuation.resumeWith(result);
    }
}
