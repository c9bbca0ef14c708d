/*
 * A tween that interpolates from start to end over a duration that begins after a delay; both
 * times are given in whole seconds and scaled by 1,000,000 to match playTime's units. valueAt
 * clamps the elapsed time, turns it into a fraction, eases it and blends start and end. velocityAt
 * estimates the rate of change from two valueAt samples taken 1000 units apart. durationOf ignores
 * its arguments.
 */
package unnamed;

import androidx.compose.animation.core.AnimationConstants;
import kotlin.Metadata;
import com.google.android.gms.fido.fido2.api.common.RequestOptions;

public final class TweenSpec implements ItemAdapter {
    public final long durationUs;
    public final int delaySeconds;
    public final RequestOptions easing;
    public final long delayUs;
    public final int durationSeconds;

    public TweenSpec(int durationSeconds, int delaySeconds, RequestOptions easing) {
        this.durationSeconds = durationSeconds;
        this.delaySeconds = delaySeconds;
        this.easing = easing;
        this.durationUs = durationSeconds * 1000000L;
        this.delayUs = delaySeconds * 1000000L;
    }

    @Override
    public final float valueAt(long playTime, float start, float end, float startVelocity) {
        // Example: a delay of 1 s and a duration of 2 s at playTime 2,000,000 give 1,000,000 of
        // elapsed time, and dividing by 2,000,000 gives 0.5 before easing.
        float fraction = RangeUtils.coerceIn(playTime - this.delayUs, 0L, this.durationUs);
        if (this.durationSeconds != 0) {
            fraction /= this.durationUs;
        } else {
            // A zero duration jumps straight to the end value.
            fraction = 1.0f;
        }
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        float eased = this.easing.transform(fraction);
        Metadata metadata = AnimationConstants.DEFAULT;
        return ((1 - eased) * start) + (end * eased);
    }

    @Override
    public final float velocityAt(long playTime, float start, float end, float startVelocity) {
        long clamped = RangeUtils.coerceIn(playTime - this.delayUs, 0L, this.durationUs);
        if (clamped < 0) {
            return 0.0f;
        }
        if (clamped == 0) {
            // At the very start, or before it, the caller's start velocity is returned as it is.
            return startVelocity;
        }
        float previous = valueAt(clamped + this.delayUs - 1000, start, end, startVelocity);
        float current = valueAt(clamped + this.delayUs, start, end, startVelocity);
        // The difference over 1000 units, multiplied by 1000, gives the change per 1,000,000
        // units: with linear easing from 0 to 100 over 1 s, each step changes the value by 0.1,
        // giving 100.
        return (current - previous) * 1000.0f;
    }

    @Override
    public final long durationOf(float start, float end, float startVelocity) {
        // Delay plus duration, scaled to the same units as playTime.
        return (this.delaySeconds + this.durationSeconds) * 1000000L;
    }
}
