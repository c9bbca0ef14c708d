/*
 * A layout measure policy that stacks its children at one size. It measures every child with the
 * incoming constraints and sizes itself to the largest child, clamped to those constraints. The
 * empty and single-child cases take shortcuts, and the shared INSTANCE carries a fixed message for
 * its base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UndefinedIntrinsicsBlock extends UnsupportedMeasureNode {
    public static final UndefinedIntrinsicsBlock INSTANCE = new UndefinedIntrinsicsBlock("Undefined intrinsics block and it is required");

    @Override
    public final LayoutResult measure(LayoutScope layoutScope, List list, long j) {
        if (list.isEmpty()) {
            // With no children, the layout takes the minimum width and height allowed and places
            // nothing.
            return layoutScope.layout(ConstraintValues.minWidth(j), ConstraintValues.minHeight(j), Empties.INSTANCE, PlacementBlocks.NONE);
        }
        if (list.size() == 1) {
            Node3 placeable = ((MeasurableNode) list.get(0)).measure(j);
            // With one child, its measured size is clamped to the constraints, and the child is
            // placed through a single-placeable block.
            return layoutScope.layout(ConstraintsUtil.constrainWidth(placeable.width, j), ConstraintsUtil.constrainHeight(placeable.height, j), Empties.INSTANCE, new PlaceableLambda(placeable, 0));
        }
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int index = 0; index < size; index++) {
            Node3 placeable = ((MeasurableNode) list.get(index)).measure(j);
            // For example, children measuring 30x10 and 20x40 give 30x40 before clamping.
            maxWidth = Math.max(placeable.width, maxWidth);
            maxHeight = Math.max(placeable.height, maxHeight);
            arrayList.add(placeable);
        }
        // Every measured child is placed together through a list-placement block.
        return layoutScope.layout(ConstraintsUtil.constrainWidth(maxWidth, j), ConstraintsUtil.constrainHeight(maxHeight, j), Empties.INSTANCE, new ListLambda(8, arrayList));
    }

    public UndefinedIntrinsicsBlock(String str) {
        super(str);
    }
}
