/*
 * Animates a set of points by raising each one toward a target height ratio chosen from a
 * threshold. The constructor wraps every point in an AnimatedPoint, applyJitter picks targets and
 * starts the animations, and update advances each wrapped point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public final class RandomJitterAnimator implements PointsAnimation {
    public final ArrayList items;

    public RandomJitterAnimator(ArrayList points) {
        this.items = new ArrayList();
        for (Object o : points) {
            PointItem pt = (PointItem) o;
            this.items.add(new AnimatedPoint(pt));
        }
    }

    @Override
    public void update() {
        for (Object o : this.items) {
            AnimatedPoint point = (AnimatedPoint) o;
            point.update();
        }
    }

    public final void applyJitter(float threshold) {
        for (Object o : this.items) {
            AnimatedPoint point = (AnimatedPoint) o;
            float target;
            // Threshold bands: below 2 the target is 0.2; from 2 to 5.5 it is 0.3 plus a random
            // value, capped at 0.6; above 5.5 it is 0.7 plus a random value, capped at 1.0. NaN
            // fails both tests and lands in the top band.
            if (threshold < 2.0f) {
                target = 0.2f;
            } else if (threshold >= 2.0f && threshold <= 5.5f) {
                // A new Random for each point gives each point its own target; a draw of 0.1
                // yields 0.4, while a draw of 0.5 yields 0.8 and is capped to 0.6.
                float nextFloat = new Random().nextFloat();
                float offset = 0.3f;
                nextFloat = offset + nextFloat;
                target = nextFloat;
                if (nextFloat > 0.6f) {
                    target = 0.6f;
                }
            } else {
                float nextFloat2 = new Random().nextFloat();
                float offset2 = 0.7f;
                nextFloat2 = nextFloat2 + offset2;
                target = nextFloat2;
                if (nextFloat2 > 1.0f) {
                    target = 1.0f;
                }
            }

            PointItem pt = point.item;
            float height = (float) pt.height;
            float maxHeight = pt.maxHeight;
            // Ratio of current height to maximum; a point at 30 of 100 has ratio 0.3, so it
            // animates toward any target of 0.3 or more.
            float ratio = height / maxHeight;
            // only animate points that are below their new target
            if (ratio > target) continue;
            // Points at or below their target restart from their current ratio at the current
            // time, with both flags set.
            point.startRatio = ratio;
            point.targetRatio = target;
            point.startTime = System.currentTimeMillis();
            point.animating = true;
            point.running = true;
        }
    }
}
