/*
 * Starts a critically damped spring animation from the current position value, using a release
 * velocity estimated from a 20-slot ring buffer of time and value samples. start records the
 * current position as the newest sample and builds the spring. It registers itself as an update
 * listener and a SpringEndListener, and estimates the velocity from recent samples. The spring is
 * created only once: later calls to start find it already set and do nothing.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.compose.foundation.ScrollState;

public final class FlingVelocityTracker extends NoOpListener {
    public final ScrollState frameSchedulerProvider;
    public DispatchRunnable2 callback;
    public SpringAnimator springAnimation;
    /**
     * Position value that seeds both the newest sample and the spring's start value; it starts at
     * -1.
     */
    public long motionEvent;
    /**
     * Ring buffer: times are milliseconds, values are positions, and head indexes the newest
     * sample. A time of Long.MIN_VALUE marks an empty slot.
     */
    public final SampleBuffer velocityTracker;
    public boolean pendingStart;
    public boolean hasStarted;

    public FlingVelocityTracker(ScrollState provider) {
        this.frameSchedulerProvider = provider;
        this.motionEvent = -1L;
        SampleBuffer buffer = new SampleBuffer();
        long[] l = new long[20];
        buffer.times = l;
        buffer.values = new float[20];
        buffer.head = 0;
        // The MIN_VALUE sentinel is what stops the backward walk in start before it reaches slots
        // that were never written.
        Arrays.fill(l, Long.MIN_VALUE);
        this.velocityTracker = buffer;
    }

    @Override
    public final void onItemAdded(AnimatorOwner view) {
        this.hasStarted = true;
    }

    public final void start() {
        SampleBuffer tracker = this.velocityTracker;
        long[] timeSamples = (long[]) tracker.times;
        float[] velocitySamples = (float[]) tracker.values;
        if (this.springAnimation == null) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float px = this.motionEvent;
            // Advances head first, so slot 0 is filled only after wrapping, which happens on the
            // 20th write.
            int head = (tracker.head + 1) % 20;
            tracker.head = head;
            timeSamples[head] = now;
            velocitySamples[head] = px;
            FloatHolder holder = new FloatHolder();
            holder.value = 0.0F;
            this.springAnimation = new SpringAnimator(holder);

            SpringSettings spring = new SpringSettings();
            // A damping ratio of 1 is critical damping, so the value settles without overshoot.
            spring.setDampingRatio(1.0F);
            spring.setStiffness(200.0F);
            this.springAnimation.spring = spring;

            this.springAnimation.startValue = this.motionEvent;
            this.springAnimation.startValueSet = true;
            ArrayList updateListeners = this.springAnimation.updateListeners;
            if (!this.springAnimation.running) {
                if (!updateListeners.contains(this)) {
                    updateListeners.add(this);
                }

                // Estimate the release velocity from the recent samples in the ring buffer.
                float velocity = 0.0F;
                int index = tracker.head;
                if (index != 0 || timeSamples[index] != Long.MIN_VALUE) {
                    long newestT = timeSamples[index];
                    int k = 0;
                    long lastT = newestT;

                    // Walks backward from the newest sample, counting in k how many samples are
                    // usable. It stops at an empty slot, at a sample more than 100 ms older than
                    // the newest one, at a gap of more than 40 ms between neighbours, or after 20
                    // samples.
                    while (true) {
                        long time = timeSamples[index];
                        if (time == Long.MIN_VALUE) {
                            break;
                        }

                        float diffX = (float)Math.abs(time - lastT);
                        if (newestT - time > 100.0F || diffX > 40.0F) {
                            break;
                        }

                        index = (index == 0 ? 20 : index) - 1;
                        if (++k >= 20) {
                            break;
                        }
                        lastT = time;
                    }

                    // With fewer than two usable samples, the velocity stays 0.
                    if (k >= 2) {
                        int count = tracker.head;
                        if (k != 2) {
                            // start is the oldest usable slot, (head - k + 1) mod 20, and end is
                            // one past head. For example, head 3 and k 5 give start 19 and end 4.
                            int start = (count - k + 21) % 20;
                            int end = (count + 21) % 20;
                            long lastTimeStamp = timeSamples[start];
                            float lastVelocity = velocitySamples[start];
                            int first = start + 1;
                            float velocityEstimate = 0.0F;

                            // Accumulates an energy-like estimate over each pair of neighbouring
                            // samples and halves the first segment. For samples (0 ms, 0), (10,
                            // 10), (20, 30), the slopes 1 and 2 give 0.5 and then 2.5, so the
                            // velocity is sqrt(5) × 1000 ≈ 2236 per second.
                            for (int i = first % 20; i != end; i = (i + 1) % 20) {
                                long timeStamp = timeSamples[i];
                                float totalDiffX = timeStamp - lastTimeStamp;
                                // Samples with equal timestamps are skipped, which avoids dividing
                                // by zero.
                                if (totalDiffX != 0.0F) {
                                    float velocity1 = velocitySamples[i];
                                    float previousVelocity = (float)(Math.sqrt(2.0F * Math.abs(velocityEstimate)) * Math.signum(velocityEstimate));
                                    float velocityPrediction = (velocity1 - lastVelocity) / totalDiffX;
                                    velocityEstimate = Math.abs(velocityPrediction) * (velocityPrediction - previousVelocity) + velocityEstimate;
                                    if (i == first) {
                                        velocityEstimate *= 0.5F;
                                    }
                                    lastTimeStamp = timeStamp;
                                    lastVelocity = velocity1;
                                }
                            }

                            // Turns the estimate back into a signed speed and scales it from
                            // per-millisecond to per-second.
                            velocity = (float)(Math.sqrt(Math.abs(velocityEstimate) * 2.0F) * Math.signum(velocityEstimate)) * 1000.0F;
                        } else {
                            int previous = count == 0 ? 19 : count - 1;
                            // With exactly two samples, uses a plain slope. For example, values 10
                            // and 26 taken 16 ms apart give 1000 per second.
                            float diffTimeEndStart = timeSamples[count] - timeSamples[previous];
                            if (diffTimeEndStart != 0.0F) {
                                velocity = 1000.0F * ((velocitySamples[count] - velocitySamples[previous]) / diffTimeEndStart);
                            } else {
                                velocity = 0.0F;
                            }
                        }
                    }
                }

                this.springAnimation.velocity = velocity;
                // Bounds the animated value between -1 and one more than the provider's y.
                this.springAnimation.maxValue = this.frameSchedulerProvider.y + 1L;
                this.springAnimation.minValue = -1.0F;
                this.springAnimation.thresholdMultiplier = 4.0F;
                SpringEndListener endListener = new SpringEndListener(this);
                ArrayList endListeners = this.springAnimation.endListeners;
                if (!endListeners.contains(endListener)) {
                    endListeners.add(endListener);
                }
            } else {
                // Reached only when the fresh spring reports itself as running. No velocity,
                // bounds or end listener are set in that case.
                Failures.fail("Error: Update listeners must be added beforethe animation.");
            }
        }
    }

}
