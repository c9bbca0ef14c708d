/*
 * Measure policy with two shared instances that ignore the child list. Kind 0 sizes the result
 * with au2.h and au2.g of the constraints and passes qd1.s; any other kind, not only 1, uses au2.j
 * and au2.i with qd1.u.
 */
package unnamed;

import java.util.List;

public final class ConstraintSizeLayout implements s59 {
    public final int kind;
    public static final ConstraintSizeLayout DEFAULT = new ConstraintSizeLayout(0);
    public static final ConstraintSizeLayout ALTERNATE = new ConstraintSizeLayout(1);

    public ConstraintSizeLayout(int kind) {
        this.kind = kind;
    }

    @Override
    public final t59 b(u59 scope, List list, long constraints) {
        switch (this.kind) {
            case 0:
                int width = au2.h(constraints);
                xm4 alignmentLines = xm4.a;
                return scope.r(width, au2.g(constraints), alignmentLines, qd1.s);
            default:
                xm4 defaultAlignmentLines = xm4.a;
                return scope.r(au2.j(constraints), au2.i(constraints), defaultAlignmentLines, qd1.u);
        }
    }
}
