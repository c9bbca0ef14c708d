package unnamed;

/**
 * Helpers for ShapeAppearanceModel.
 */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /**
     * The corner treatment for a corner family attribute value (0 rounded, 1 cut). The tree holds
     * only the rounded treatment (CircularCornerEdge), so every family gets it, as an unknown
     * family does.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        return new CircularCornerEdge();
    }
}
