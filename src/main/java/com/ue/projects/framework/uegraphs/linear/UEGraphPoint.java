package com.ue.projects.framework.uegraphs.linear;

/**
 * One point of a UEGraphView: its x value, its y value and the name shown for it on the x axis.
 * While the view animates, the shown y value moves from ySource towards yTarget.
 */
public class UEGraphPoint {

    private float xValue;
    private float yValue;
    private String xName;

    private float ySource;
    private float yTarget;

    public UEGraphPoint(float xValue, float yValue, String xName) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.xName = xName;
        this.ySource = yValue;
        this.yTarget = yValue;
    }

    public float getXValue() {
        return xValue;
    }

    public float getYValue() {
        return yValue;
    }

    public void setYValue(float yValue) {
        this.yValue = yValue;
    }

    public String getXName() {
        return xName;
    }

    public float getYSource() {
        return ySource;
    }

    public void setYSource(float ySource) {
        this.ySource = ySource;
    }

    public float getYTarget() {
        return yTarget;
    }

    /**
     * Starts a move to target from the value shown now.
     */
    public void setTarget(float target) {
        this.ySource = yValue;
        this.yTarget = target;
    }

    /**
     * Places the shown value at fraction of the way from ySource to yTarget (0 the source, 1 the
     * target; an overshooting interpolator may pass values outside 0..1).
     */
    public void update(float fraction) {
        this.yValue = ySource + (yTarget - ySource) * fraction;
    }
}
