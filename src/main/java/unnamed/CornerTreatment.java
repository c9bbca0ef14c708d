package unnamed;

/**
 * How one corner of a shape is drawn (a corner treatment): given the outline being built, the
 * interpolation of the corner size and the corner size itself, a subclass resets the outline and
 * appends its corner (CircularCornerEdge draws a quarter circle). ShapeAppearanceModel holds one
 * per corner.
 */
public abstract class CornerTreatment {

    public abstract void transformAt(ViewTransform edgeTransform, float interpolation, float size);
}
