/*
 * Derives all four intrinsic sizes from the single abstract measure method. Each default wraps the
 * layout node and its layout direction in a LayoutScopeWrapper, wraps the child in an
 * IntrinsicMeasurableAdapter carrying two flags, and builds constraints from the given size i. It
 * then returns the width or height of the result. The first adapter flag is 1 in the min variants
 * and 2 in the max variants; the second flag is 1 for width and 2 for height.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public interface IntrinsicMeasurer extends Listener5 {
    default int minIntrinsicWidth(LayoutNode layoutNode, MeasurableNode measurable, int i) {
        // Identical to maxIntrinsicWidth except that the adapter's first flag is 1, so only the
        // adapter tells the two apart.
        final MeasureResult measureResult = this.measure(
                new LayoutScopeWrapper(layoutNode,
                        layoutNode.getLayoutDirection()),
                new IntrinsicMeasurableAdapter(measurable, 1, 1),
                ConstraintUtils.createConstraints(0, i, 7));
        return measureResult.getWidth();
    }

    default int minIntrinsicHeight(LayoutNode layoutNode, MeasurableNode measurable, int i) {
        // i is passed as the first createConstraints argument here, where the width variants pass
        // it second, and the height of the result is returned.
        final MeasureResult measureResult = this.measure(
                new LayoutScopeWrapper(layoutNode,
                        layoutNode.getLayoutDirection()),
                new IntrinsicMeasurableAdapter(measurable, 1, 2),
                ConstraintUtils.createConstraints(i, 0, 13));
        return measureResult.getHeight();
    }

    default int maxIntrinsicWidth(LayoutNode layoutNode, MeasurableNode measurable, int i) {
        final MeasureResult measureResult = this.measure(
                new LayoutScopeWrapper(layoutNode,
                        layoutNode.getLayoutDirection()),
                new IntrinsicMeasurableAdapter(measurable, 2, 1),
                ConstraintUtils.createConstraints(0, i, 7));
        return measureResult.getWidth();
    }

    default int maxIntrinsicHeight(LayoutNode layoutNode, MeasurableNode measurable, int i) {
        final MeasureResult measureResult = this.measure(
                new LayoutScopeWrapper(layoutNode,
                        layoutNode.getLayoutDirection()),
                new IntrinsicMeasurableAdapter(measurable, 2, 2),
                ConstraintUtils.createConstraints(i, 0, 13));
        return measureResult.getHeight();
    }

    MeasureResult measure(MeasureScope mesuraObjectiu, MeasurableNode measurable, long j);
}
