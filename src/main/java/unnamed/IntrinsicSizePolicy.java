/*
 * Layout measure policy with three shared instances. The int mode of each instance decides how the
 * layout's own size and the placement of its children are chosen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicSizePolicy implements MeasurePolicy {
    public static final IntrinsicSizePolicy FILL;
    public static final IntrinsicSizePolicy ROW;
    public static final IntrinsicSizePolicy STACK;
    public final int mode;

    static {
        FILL = new IntrinsicSizePolicy(0);
        ROW = new IntrinsicSizePolicy(1);
        STACK = new IntrinsicSizePolicy(2);
    }

    public IntrinsicSizePolicy(int i) {
        this.mode = i;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        // Mode 0 (FILL) measures every child with the incoming constraints, takes the maximum size
        // and places the measured results. Mode 1 (ROW) takes the minimum size without measuring
        // any child. Other modes (STACK) use the maximum of each bounded side.
        switch (this.mode) {
            case 0:
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(((Measurable) list.get(i)).measureWith(j));
                }
                return measureScope.layout(Constraints.getMaxWidth(j), Constraints.getMaxHeight(j), Empties.EMPTY, new SwitchedLambda2(1, arrayList));
            case 1:
                return measureScope.layout(Constraints.getMinWidth(j), Constraints.getMinHeight(j), Empties.EMPTY, PlacementLambdas.COLUMN_PLACER);
            default:
                // An unbounded side becomes 0: a bounded width of 300 with an unbounded height
                // gives 300 by 0.
                return measureScope.layout(Constraints.getHasBoundedWidth(j) ? Constraints.getMaxWidth(j) : 0, Constraints.getHasBoundedHeight(j) ? Constraints.getMaxHeight(j) : 0, Empties.EMPTY, PlacementLambdas.STACK_PLACER);
        }
    }
}
