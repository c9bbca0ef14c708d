/*
 * Layout modifier that sizes its child to a fraction of the space it is offered. On each bounded
 * axis that fixedMode does not exclude, it multiplies the maximum by scale, rounds the result,
 * clamps it into the incoming range, and sets both min and max to that value. Other axes keep
 * their incoming constraints. It measures the child once and reports the child's own size.
 */
package unnamed;

public final class ScaledLayoutNode extends EventRecord implements IntrinsicMeasurer {
    public float scale;
    /**
     * 1 leaves width unscaled and 2 leaves height unscaled; any other value scales both axes.
     */
    public int fixedMode;

    @Override
    public final LayoutResult measure(MeasuringScope scope, MeasurableChild measureable, long constraints) {
        int minWidth;
        int maxWidth;
        int minHeight;
        int maxHeight;
        // An unbounded width has no maximum to scale, so its constraints pass through unchanged.
        if (!ConstraintsOps.hasBoundedWidth(constraints) || this.fixedMode == 1) {
            minWidth = ConstraintsOps.minWidth(constraints);
            maxWidth = ConstraintsOps.maxWidth(constraints);
        } else {
            // Example: max width 300, min 0 and scale 0.5 give 150, so the child gets exactly 150;
            // scale 1.5 gives 450, which is clamped to 300.
            int width = Math.round(ConstraintsOps.maxWidth(constraints) * this.scale);
            minWidth = RangeUtils.coerceIn(width, ConstraintsOps.minWidth(constraints), ConstraintsOps.maxWidth(constraints));
            maxWidth = minWidth;
        }
        if (!ConstraintsOps.hasBoundedHeight(constraints) || this.fixedMode == 2) {
            minHeight = ConstraintsOps.minHeight(constraints);
            maxHeight = ConstraintsOps.maxHeight(constraints);
        } else {
            int height = Math.round(ConstraintsOps.maxHeight(constraints) * this.scale);
            minHeight = RangeUtils.coerceIn(height, ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints));
            maxHeight = minHeight;
        }
        Node3 placeable = measureable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        int width2 = placeable.width;
        int height2 = placeable.height;
        PlacementAction placementBlock = new PlacementAction(2, placeable);
        // The layout takes the child's measured size and an empty alignment-line map.
        return scope.layout(width2, height2, Empties.emptyMap, placementBlock);
    }
}
