package unnamed;

import java.util.ArrayList;

/**
 * The outline of a shape edge or corner being built (a shape path): the path operations in order,
 * the shadow drawers that follow them, and where the outline and its shadow currently end. A
 * corner treatment resets it and appends its arc (see CircularCornerEdge).
 */
public final class ViewTransform {
    public final ArrayList operations = new ArrayList();
    public final ArrayList shadowOperations = new ArrayList();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;

    /**
     * Starts a new outline at (0, startY), with the shadow running from startShadowAngle to
     * endShadowAngle. Earlier operations and shadows are dropped.
     */
    public void reset(float startY, float startShadowAngle, float endShadowAngle) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentShadowAngle = startShadowAngle;
        this.endShadowAngle = endShadowAngle;
        this.operations.clear();
        this.shadowOperations.clear();
    }

    /**
     * Turns the shadow from the current angle to nextShadowAngle with a zero-radius arc at the
     * current end, so consecutive edges join without a gap. A turn of more than 180 degrees (an
     * inward corner) adds nothing.
     */
    public void addConnectingShadow(float nextShadowAngle) {
        if (this.currentShadowAngle == nextShadowAngle) {
            return;
        }
        float shadowSweep = ((nextShadowAngle - this.currentShadowAngle) + 360.0f) % 360.0f;
        if (shadowSweep > 180.0f) {
            return;
        }
        ArcShape connector = new ArcShape(this.endX, this.endY, this.endX, this.endY);
        connector.startAngle = this.currentShadowAngle;
        connector.sweepAngle = shadowSweep;
        this.shadowOperations.add(new RadialShadowDrawer(connector));
        this.currentShadowAngle = nextShadowAngle;
    }
}
