/*
 * Two-argument callback that draws a background. It passes the target, track, ratio and timestamp
 * fixed at construction, plus the Continuation3 it receives, to target.drawBackground.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class PositionedInvoker extends kotlin.jvm.internal.Lambda implements Function2 {
    public final LayoutBoundsManager target;
    public final Filter2 track;
    public final float ratio;
    public final long timestamp;

    public PositionedInvoker(LayoutBoundsManager autoScrollFeedback, Filter2 feedbackType, float f2, long j, int i) {
        super(2);
        this.target = autoScrollFeedback;
        this.track = feedbackType;
        this.ratio = f2;
        this.timestamp = j;
    }

    /**
     * The first argument must be a Continuation3 and the second a Number, or the casts throw. The
     * category comes from spreadBits(3073) on every call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation3 halSampleList = (Continuation3) obj;
        ((Number) obj2).intValue();
        int resolveFeedbackCategory = RuntimeHelpers.spreadBits(3073);
        this.target.drawBackground(this.track, this.ratio, this.timestamp, halSampleList, resolveFeedbackCategory);
        return Unit.INSTANCE;
    }
}
