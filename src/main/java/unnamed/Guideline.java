package unnamed;

import java.util.ArrayList;

public final class Guideline extends ConstraintWidget {
    public boolean v0;
    /**
     * q0, r0 and s0 use -1 to mean unset; b applies the first of r0, s0 and q0 that is set.
     */
    public float q0 = -1.0f;
    public int r0 = -1;
    public int s0 = -1;
    public ConstraintNode t0 = this.J;
    public int u0;

    public Guideline() {
        this.u0 = 0;
        R.clear();
        R.add(this.t0);
        int length = Q.length;
        for (int i = 0; i < length; i++) {
            Q[i] = this.t0;
        }
    }

    @Override // unnamed.ConstraintWidget
    public final boolean A() {
        return this.v0;
    }

    @Override // unnamed.ConstraintWidget
    public final boolean B() {
        return this.v0;
    }

    @Override // unnamed.ConstraintWidget
    public final void Q(EquationSystem system, boolean z) {
        if (T == null) {
            return;
        }
        ConstraintNode constraintNode = this.t0;
        system.getClass();
        // For u0 1 the value goes to Y with Z zero; otherwise it goes to Z with Y zero.
        int value = EquationSystem.resolvedValue(constraintNode);
        if (this.u0 == 1) {
            Y = value;
            Z = 0;
            L(T.k());
            O(0);
            return;
        }
        Y = 0;
        Z = value;
        O(T.q());
        L(0);
    }

    /**
     * Sets the node's size and raises v0 so the next b fixes that value instead of using the
     * offsets.
     */
    public final void R(int i) {
        this.t0.setSize(i);
        this.v0 = true;
    }

    public final void S(int orientation) {
        // Only a change re-points t0 and refills R and Q; for example S(1) while u0 is 0 switches
        // t0 from J to I.
        if (this.u0 != orientation) {
            this.u0 = orientation;
            ArrayList list = R;
            list.clear();
            if (this.u0 == 1) {
                this.t0 = this.I;
            } else {
                this.t0 = this.J;
            }
            list.add(this.t0);
            ConstraintNode[] constraintNodeArr = Q;
            int length = constraintNodeArr.length;
            for (int i = 0; i < length; i++) {
                constraintNodeArr[i] = this.t0;
            }
        }
    }

    @Override // unnamed.ConstraintWidget
    public final void b(EquationSystem system, boolean z) {
        ConstraintWidget constraintWidget = T;
        if (constraintWidget == null) {
            return;
        }
        ConstraintNode startNode = constraintWidget.i(2);
        ConstraintNode endNode = constraintWidget.i(4);
        ConstraintWidget parent = T;
        // Nodes 2 and 4 of T are used with p0[0] by default, nodes 3 and 5 with p0[1] when u0 is
        // 0; parentWraps is true only when that p0 entry equals 2.
        boolean parentWraps = parent != null && parent.p0[0] == 2;
        if (this.u0 == 0) {
            startNode = constraintWidget.i(3);
            endNode = constraintWidget.i(5);
            ConstraintWidget parent2 = T;
            parentWraps = parent2 != null && parent2.p0[1] == 2;
        }
        if (this.v0) {
            ConstraintNode constraintNode = this.t0;
            // A fixed value is used only once the node is resolved; until then v0 stays set and
            // the offset rules below apply.
            if (constraintNode.resolved) {
                EquationVariable guide = system.variableFor(constraintNode);
                system.fixValue(guide, this.t0.getResolvedValue());
                if (this.r0 != -1) {
                    if (parentWraps) {
                        system.addAtLeast(system.variableFor(endNode), guide, 0, 5);
                    }
                } else if (this.s0 != -1 && parentWraps) {
                    EquationVariable end = system.variableFor(endNode);
                    system.addAtLeast(guide, system.variableFor(startNode), 0, 5);
                    system.addAtLeast(end, guide, 0, 5);
                }
                // Cleared so the fixed value is applied in just this call.
                this.v0 = false;
                return;
            }
        }
        if (this.r0 != -1) {
            EquationVariable guide = system.variableFor(this.t0);
            system.addEqual(guide, system.variableFor(startNode), this.r0, 8);
            if (parentWraps) {
                system.addAtLeast(system.variableFor(endNode), guide, 0, 5);
                return;
            }
            return;
        }
        if (this.s0 != -1) {
            EquationVariable guide = system.variableFor(this.t0);
            EquationVariable end = system.variableFor(endNode);
            // The end offset is passed negated: s0 = 16 gives -16 against the end node.
            system.addEqual(guide, end, -this.s0, 8);
            if (parentWraps) {
                system.addAtLeast(guide, system.variableFor(startNode), 0, 5);
                system.addAtLeast(end, guide, 0, 5);
                return;
            }
            return;
        }
        if (this.q0 != -1.0f) {
            EquationVariable guide = system.variableFor(this.t0);
            EquationVariable end = system.variableFor(endNode);
            float f = this.q0;
            // The row is built by hand, giving the guide a coefficient of -1 and the end node q0,
            // for example 0.25.
            EquationRow row = system.newRow();
            row.variables.put(guide, -1.0f);
            row.variables.put(end, f);
            system.addRow(row);
        }
    }

    @Override // unnamed.ConstraintWidget
    public final boolean c() {
        return true;
    }

    @Override // unnamed.ConstraintWidget
    public final ConstraintNode i(int i) {
        // Ordinals 1 and 3 return t0 only when u0 is 1, ordinals 2 and 4 only when u0 is 0; every
        // other case returns null.
        int ordinal = Ordinals.ordinalOf(i);
        if (ordinal == 1 || ordinal == 3) {
            if (this.u0 == 1) {
                return this.t0;
            }
            return null;
        }
        if (ordinal == 2 || ordinal == 4) {
            if (this.u0 == 0) {
                return this.t0;
            }
            return null;
        }
        return null;
    }
}
