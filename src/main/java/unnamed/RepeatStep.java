/*
 * Step that advances the request as many times as its first integer argument; DEFAULT is built
 * with 1, 0 and 2.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class RepeatStep extends Step {
    public static final RepeatStep DEFAULT = new RepeatStep(1, 0, 2);

    public RepeatStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void applyTimes(StepArguments arguments, Request3 request3, TimeWindow timeWindow, RequestContext requestContext, Slots slots) {
        int count = arguments.getInt(0);
        // A zero or negative count advances nothing.
        for (int i = 0; i < count; i++) {
            request3.advance();
        }
    }
}
