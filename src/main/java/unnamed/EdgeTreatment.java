package unnamed;

/**
 * How one side of a shape is drawn (an edge treatment). This base kind is the plain straight
 * edge; ShapeAppearanceModel treats a shape whose four edges are exactly this class (not a
 * subclass) as a possible round rect. kind is the variant the edge was built with (0 for the
 * plain edge, the only one the tree builds).
 */
public class EdgeTreatment {
    public final int kind;

    public EdgeTreatment(int kind) {
        this.kind = kind;
    }
}
