/*
 * Holds one animated value together with its velocity vector, frame timestamps and running flag.
 * The value lives in Compose mutable state with structural equality, so readers observe changes;
 * velocity and timing are plain mutable fields. The converter's toVector and fromVector functions
 * translate between a value and the vector form used for velocity.
 */
package unnamed;

import kotlin.Metadata;

public final class AnimationState implements ValueHolder4 {
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public MutableHolder velocityVector;
    public final Metadata converter;
    public final androidx.compose.runtime.MutableState valueState;
    public long finishedTimeNanos;

    public AnimationState(Metadata converter, Object initialValue, MutableHolder initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.converter = converter;
        this.valueState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        MutableHolder velocity;
        // A given velocity goes through copyVector; without one, the vector converted from the
        // initial value is reset and used instead.
        if (initialVelocity != null) {
            velocity = SharedHelpers.copyVector(initialVelocity);
        } else {
            velocity = (MutableHolder) converter.toVector.invoke(initialValue);
            velocity.reset();
        }
        this.velocityVector = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(this.valueState.getValue());
        sb.append(", velocity=");
        sb.append(this.converter.fromVector.invoke(this.velocityVector));
        sb.append(", isRunning=");
        sb.append(this.isRunning);
        sb.append(", lastFrameTimeNanos=");
        sb.append(this.lastFrameTimeNanos);
        sb.append(", finishedTimeNanos=");
        return EnumUtils.appendAndBuild(sb, this.finishedTimeNanos, ')');
    }

    public AnimationState(Metadata converter, Comparable initialValue, MutableHolder initialVelocity, int defaults) {
        // When bit 4 of defaults is set, the given velocity is dropped and the converted initial
        // value is used. Both timestamps start at Long.MIN_VALUE, and the state starts not
        // running.
        this(converter, initialValue, (defaults & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
