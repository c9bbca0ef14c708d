package unnamed;

/**
 * One animation of the bars of the speech progress view; update moves the bars to the current
 * frame and is called on every draw.
 */
public interface PointsAnimation {
    void update();
}
