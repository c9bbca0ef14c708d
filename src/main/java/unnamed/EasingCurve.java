/*
 * Eases a fraction by mapping it through the timing Timeline to a play time and sampling the
 * owner's timeline at that time. The sample is then normalized and mapped back to a fraction by
 * the timing Timeline.
 */
package unnamed;

import okio.Source;

public final class EasingCurve implements Easing {
    public final Timeline timing;
    public final TimelineHolder owner;

    public EasingCurve(Timeline timing, TimelineHolder owner) {
        this.timing = timing;
        this.owner = owner;
    }

    @Override
    public final float transform(float t) {
        Timeline tim = this.timing;
        long index = tim.toPlayTime(tim.toProgress(t));
        TimelineHolder attach = this.owner;
        Timeline duration = attach.timeline;
        // Writes mode 2 into the owner's shared timeline on every call, before it is sampled.
        duration.mode = 2;
        Source p = duration.source;
        // Use the source only while the timeline state allows it, otherwise compute from the start value
        return tim.toFraction(tim.normalize(p != null && (duration.state.isActive() || duration.state.isFinished())
                ? p.valueAt(index, duration.mode, duration.offset)
                : duration.compute(duration.start, index, 2)));
    }
}
