/*
 * Measure node whose measure always throws IllegalStateException, so any layout pass that reaches
 * it fails. The constructor passes its string to the superclass.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class UnmeasuredLayoutNode extends UnsupportedMeasureNode {
    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }

    public UnmeasuredLayoutNode(String str) {
        super(str);
    }
}
