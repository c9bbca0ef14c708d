/*
 * Transform step that places an object from the step arguments into the time window at the
 * session's position, then disposes of whatever the window's replace call returns.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class ChainedTransformStep extends TransformStep {
    public static final ChainedTransformStep DEFAULT = new ChainedTransformStep(1, 2, 2, (byte) 0);

    @Override
    public final void process(StepArguments arguments, Request3 request3, TimeWindow timeWindow, RequestContext requestContext, Slots prismSlots) {
        Object f = arguments.getObject(0);
        Session session = (Session) arguments.getObject(1);
        int e = arguments.getInt(0);
        // A ScopedEntry is moved from the context's pending entries to its active ones before
        // being placed; other objects are placed as they are.
        if (f instanceof ScopedEntry) {
            ScopedEntry renderable = (ScopedEntry) f;
            requestContext.pendingEntries.remove(renderable);
            requestContext.activeEntries.add(renderable);
        }
        Object step = timeWindow.replace(timeWindow.indexOf(session), e, f);
        // A returned ScopedEntry is forgotten by the request context and a returned RequestHandle
        // is released; any other value is ignored.
        if (step instanceof ScopedEntry) {
            requestContext.forget((ScopedEntry) step);
        } else if (step instanceof RequestHandle) {
            ((RequestHandle) step).release();
        }
    }

    public ChainedTransformStep(int i, int i2, int i3, byte b) {
        super(i, i2, i3, b);
    }
}
