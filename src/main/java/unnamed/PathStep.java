package unnamed;

/**
 * One step of a vector path (move, line, quadratic or cubic curve, arc, close). isCurve marks
 * cubic curve steps and isQuad quadratic ones; a drawing of the path uses them to know whether the
 * previous step left a control point to reflect.
 */
public abstract class PathStep {
    public final boolean isCurve;
    public final boolean isQuad;

    /**
     * Bit 0 of defaultsMask set leaves isCurve at its default false, bit 1 set leaves isQuad false;
     * a clear bit marks the step as that kind (QuadTo passes 1, so it is quadratic).
     */
    public PathStep(int defaultsMask) {
        this.isCurve = (defaultsMask & 0x1) == 0;
        this.isQuad = (defaultsMask & 0x2) == 0;
    }
}
