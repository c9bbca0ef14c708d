package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Moves one bar up to targetRatio of its maximum height and then back down to a dot. While
 * animating is true the bar grows; running is false once it is back down.
 */
public final class AnimatedPoint {
    private static final long UP_DURATION = 130L;
    private static final long DOWN_DURATION = 500L;

    public final PointItem item;
    public float startRatio;
    public float targetRatio;
    public long startTime;
    public boolean animating;
    public boolean running;

    public AnimatedPoint(PointItem item) {
        this.item = item;
    }

    public final void update() {
        if (!running) {
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (animating) {
            int from = (int) (startRatio * item.maxHeight);
            int to = (int) (targetRatio * item.maxHeight);
            float part = Math.min(1f, (float) elapsed / UP_DURATION);
            int height = from + (int) (new AccelerateInterpolator().getInterpolation(part) * (to - from));
            // A bar never shrinks while going up.
            if (height < item.height) {
                return;
            }
            if (height >= to) {
                height = to;
                animating = false;
                startTime = System.currentTimeMillis();
            }
            item.height = height;
        } else {
            int min = item.radius * 2;
            int from = (int) (targetRatio * item.maxHeight);
            float part = Math.min(1f, (float) elapsed / DOWN_DURATION);
            int height = from - (int) (new DecelerateInterpolator().getInterpolation(part) * (from - min));
            if (height > item.height) {
                return;
            }
            if (height <= min) {
                height = min;
                running = false;
            }
            item.height = height;
        }
        item.invalidate();
    }
}
