/*
 * Exposes a LayoutNode's density, font scale, layout direction and measured width by delegating to
 * it. It also resolves an alignment line's position in one of two ways: through the line's own
 * function if it has one, or by searching the node and then its ancestors for a recorded value,
 * which is then mapped into the node's coordinates.
 */
package unnamed;

public final class NodeCoordinatesWrapper extends Builder2
{
    public final LayoutNode node;

    public NodeCoordinatesWrapper(LayoutNode layoutnode)
    {
        node = layoutnode;
    }

    public final float getDensity()
    {
        return node.getDensity();
    }

    public final float getFontScale()
    {
        return node.getFontScale();
    }

    public final TextDirection getLayoutDirection()
    {
        return node.getLayoutDirection();
    }

    public final int getMeasuredWidth()
    {
        return node.getMeasuredWidth();
    }

    /**
     * Returns NaN when no value is found. A value f found on ancestor A is converted through
     * alignmentline.interpolate(f, A's coordinates, this node's coordinates).
     */
    public final float getAlignmentLine(FloatInterpolatorBase alignmentline)
    {
        ValueFunction function = alignmentline.interpolator;
        // A line with its own function skips the tree walk and is invoked with this wrapper and
        // NaN.
        if (function != null)
            return ((Number) function.invoke(this, Float.NaN)).floatValue();
        LayoutNode node = this.node;
        // With lookup disabled, no ancestor is searched and no usage is registered.
        if (node.lookupDisabled)
            return Float.NaN;
        // walk up the parents until one of them has a value for the line
        LayoutNode current = node;
        while (true)
        {
            AlignmentValueMap values = current.alignmentValues;
            int i;
            float f;
            // A missing map, or a line absent from values.lines, yields NaN, so a stored NaN
            // counts the same as no value and the walk goes on.
            if (values != null && (i = ArrayUtilsKt.indexOfElement(values.lines, alignmentline)) >= 0)
                f = values.values[i];
            else
                f = Float.NaN;
            if (!Float.isNaN(f))
            {
                // The node that supplied the value records the usage against this node's owner
                // before the value is converted.
                current.registerUsage(node.getOwner(), alignmentline);
                return alignmentline.interpolate(f, current.getCoordinates(), node.getCoordinates());
            }
            LayoutNode parent = current.getParent();
            // At the root with still no value, the root registers the usage anyway, so the line is
            // tracked even though NaN is returned.
            if (parent == null)
            {
                current.registerUsage(node.getOwner(), alignmentline);
                return Float.NaN;
            }
            current = parent;
        }
    }
}
