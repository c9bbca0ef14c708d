/*
 * Lays out a Guideline widget through a single dependency node h. d() links h to the parent's
 * begin or end node on the axis chosen by u0, a() sets h from a fraction of its first source, and
 * e() copies the resolved value back onto the widget.
 */
package unnamed;

public final class AnchorWidgetRun extends WidgetRun {

    public AnchorWidgetRun(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final void a(Attachable dependency) {
        DependencyNode node = h;
        if (node.c && !node.j) {
            DependencyNode dependencyNode = (DependencyNode) node.l.get(0);
            ConstraintWidget constraintWidget = b;
            // The fraction q0 scales the value of the first entry of h.l, and 0.5f is added before
            // the int cast so non-negative results round to nearest; for example g = 200 and q0 =
            // 0.25 give 50.5, which is stored as 50.
            node.d((int) (0.5f + dependencyNode.g * ((Guideline) constraintWidget).q0));
        }
    }

    @Override
    public final void d() {
        ConstraintWidget constraintWidget = b;
        Guideline guideline2 = (Guideline) constraintWidget;
        int relativeBegin = guideline2.r0;
        int relativeEnd = guideline2.s0;

        DependencyNode node = h;
        // When u0 == 1 the node is wired against the parent's d runs; any other value uses its e
        // runs, with the same three-way choice on each side.
        if (guideline2.u0 == 1) {
            if (relativeBegin != -1) {
                node.l.add(b.T.d.h);
                b.T.d.h.k.add(node);
                node.f = relativeBegin;
            }
            else {
                if (relativeEnd != -1) {
                    node.l.add(b.T.d.i);
                    b.T.d.i.k.add(node);
                    // An end-relative offset is stored negated so that it counts back from the
                    // parent's end node.
                    node.f = -relativeEnd;
                }
                else {
                    // With neither offset set, h still follows the parent's end node, but only
                    // node.b is raised and f is left as it was.
                    node.b = true;
                    node.l.add(b.T.d.i);
                    b.T.d.i.k.add(node);
                }
            }
            connectTarget(b.d.h);
            connectTarget(b.d.i);
        }
        else {
            if (relativeBegin != -1) {
                node.l.add(b.T.e.h);
                b.T.e.h.k.add(node);
                node.f = relativeBegin;
            }
            else {
                if (relativeEnd != -1) {
                    node.l.add(b.T.e.i);
                    b.T.e.i.k.add(node);
                    node.f = -relativeEnd;
                }
                else {
                    node.b = true;
                    node.l.add(b.T.e.i);
                    b.T.e.i.k.add(node);
                }
            }
            connectTarget(b.e.h);
            connectTarget(b.e.i);
        }
    }

    /**
     * Links in the opposite direction to the parent links made in d(): other goes into h.k and h
     * goes into other.l.
     */
    public final void connectTarget(DependencyNode other) {
        DependencyNode node = h;
        node.k.add(other);
        other.l.add(node);
    }

    @Override
    public final void f() {
        h.c();
    }

    @Override
    public final void e() {
        ConstraintWidget constraintWidget = b;
        DependencyNode node = h;
        if (((Guideline) constraintWidget).u0 == 1) {
            constraintWidget.Y = node.g;
        }
        else {
            constraintWidget.Z = node.g;
        }
    }
}
