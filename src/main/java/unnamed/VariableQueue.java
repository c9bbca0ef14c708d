/*
 * Holds the goal row of a constraint solver as a list of GoalVariable items. Each item carries a
 * vector of nine strengths, and index 8 is the most significant. pickPivot picks the item whose
 * strengths are lexicographically most negative. substituteRow replaces a defined variable by the
 * terms of its defining row and folds that row's constant into this row's constant. addVariable
 * and removeVariable keep items and each variable's inGoal flag in step. The single cursor is
 * shared state: pickPivot, substituteRow and toString each point cursor.secondary at the item
 * being handled.
 */
package unnamed;

import java.util.Arrays;

public final class VariableQueue
        extends SolverRow {
    /**
     * Only positions 0 to size-1 are live. Slots past size can still hold old references.
     */
    public GoalVariable[] items;
    public GoalVariable[] sortedItems;
    public int size;
    public DispatchHolder2 cursor;

    @Override
    public final GoalVariable pickPivot(boolean[] isInLp) {
        int candidateIndex = -1;
        block0:
        for (int i = 0; i < this.size; ++i) {
            float rawValue;
            GoalVariable candidate = this.items[i];
            if (isInLp[candidate.id])
                continue;
            DispatchHolder2 cursor = this.cursor;
            cursor.secondary = candidate;
            int j = 8;
            // The scan runs from index 8 down to 0. The first nonzero value decides: a positive
            // value skips the item and a negative value makes it the candidate. An item whose
            // strengths are all zero is skipped.
            if (candidateIndex == -1) {
                while (j >= 0) {
                    rawValue = ((GoalVariable) cursor.secondary).strengths[j];
                    if (rawValue > 0.0f) continue block0;
                    if (rawValue < 0.0f) {
                        candidateIndex = i;
                        continue block0;
                    }
                    --j;
                }
                continue;
            }
            // Example: if the current winner has strengths[8] = -2 and this item has -3, this item
            // wins. If both have -2, index 7 decides, and so on.
            GoalVariable winner = this.items[candidateIndex];
            while (j >= 0) {
                float va = winner.strengths[j];
                float vs = ((GoalVariable) cursor.secondary).strengths[j];
                if (vs == va) {
                    --j;
                    continue;
                }
                if (vs < va) {
                    candidateIndex = i;
                }
                continue block0;
            }
        }
        // Returns null when no item has a negative leading strength.
        if (candidateIndex == -1) {
            return null;
        }
        return this.items[candidateIndex];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void substituteRow(RowSystem arrayRow, SolverRow arrayRow2, boolean bl) {
        // A source row with no defining variable leaves this row unchanged.
        GoalVariable variableDef = arrayRow2.variable;
        if (variableDef == null) {
            return;
        }
        float[] values = variableDef.strengths;
        RowVariables vars = arrayRow2.variables;
        int max = vars.count();
        int i = 0;
        while (i < max) {
            int j;
            GoalVariable variableReplacement = vars.variableAt(i);
            float amount = vars.valueAt(i);
            DispatchHolder2 cursor = this.cursor;
            cursor.secondary = variableReplacement;
            // A variable already in the goal gets values[k] times amount added to each strength.
            // Example: strength 1, value 2 and amount -0.5 give 1 + 2 * -0.5 = 0.
            if (variableReplacement.inGoal) {
                j = 1;
                int k = 0;
                while (k < 9) {
                    int n = k + 1;
                    float[] fArray = ((GoalVariable) cursor.secondary).strengths;
                    float f = fArray[k];
                    fArray[k] = f + values[k] * amount;
                    // Magnitudes below 1e-4 are set to exactly 0, and j stays 1 only if all nine
                    // strengths end at zero.
                    if (Math.abs(((GoalVariable) cursor.secondary).strengths[k]) < 1.0E-4f) {
                        ((GoalVariable) cursor.secondary).strengths[k] = 0.0f;
                    } else {
                        j = 0;
                    }
                    k = n;
                }
                // A variable whose strengths have all become zero is removed through the queue
                // held in cursor.primary.
                if (j != 0) {
                    ((VariableQueue) cursor.primary).removeVariable((GoalVariable) cursor.secondary);
                }
            } else {
                // A new variable's strengths are overwritten with values[k] times amount, with
                // tiny results set to 0, and then it joins the goal.
                int k = 0;
                while (k < 9) {
                    int n = k + 1;
                    GoalVariable variable2 = (GoalVariable) cursor.secondary;
                    if (values[k] != 0.0f) {
                        float f = values[k] * amount;
                        if (Math.abs(f) < 1.0E-4f) {
                            f = 0.0f;
                        }
                        variable2.strengths[k] = f;
                    } else {
                        variable2.strengths[k] = 0.0f;
                    }
                    k = n;
                }
                this.addVariable(variableReplacement);
            }
            // Each term adds the source row's constant times that term's amount to this row's
            // constant.
            this.constant += arrayRow2.constant * amount;
            ++i;
        }
        // Removing the defining variable last completes the substitution.
        this.removeVariable(variableDef);
    }

    public final void addVariable(GoalVariable variableDef) {
        int n;
        // When full, items doubles in length, so it must start with a nonzero length for this to
        // grow.
        int n2 = this.size + 1;
        GoalVariable[] nArray = this.items;
        if (n2 > nArray.length) {
            this.items = Arrays.copyOf(nArray, nArray.length * 2);
            nArray = this.items;
            this.sortedItems = Arrays.copyOf(nArray, nArray.length * 2);
        }
        nArray = this.items;
        n2 = this.size;
        nArray[n2] = variableDef;
        this.size = n2 + 1;
        // When sorting runs, it happens in sortedItems and the order is then copied back into
        // items.
        if (this.size > 1 && nArray[n2].id > variableDef.id) {
            for (n = 0; n < this.size; ++n) {
                this.sortedItems[n] = this.items[n];
            }
            nArray = this.sortedItems;
            n2 = this.size;
            Arrays.sort(nArray, 0, n2, new IndexedComparator(2));
            for (n = 0; n < this.size; ++n) {
                this.items[n] = this.sortedItems[n];
            }
        }
        // inGoal tells substituteRow whether to add to existing strengths or overwrite them.
        variableDef.inGoal = true;
        variableDef.addToRow((SolverRow) this);
    }

    public final void removeVariable(GoalVariable variableDef) {
        // Finds the variable by identity and shifts later items left, keeping their order. The
        // call does nothing if the variable is absent.
        for (int i = 0; i < this.size; ++i) {
            if (this.items[i] != variableDef) continue;
            int n = i;
            while (n < this.size - 1) {
                GoalVariable[] nArray = this.items;
                nArray[n] = nArray[n + 1];
                ++n;
            }
            --this.size;
            variableDef.inGoal = false;
            return;
        }
    }

    public final String toString() {
        DispatchHolder2 cursorImpl = this.cursor;
        // Gives the constant in parentheses, followed by the cursor's text for each item in order.
        String string = " goal -> (" + this.constant + ") : ";
        int n = 0;
        while (n < this.size) {
            cursorImpl.secondary = this.items[n];
            string = new StringBuilder(string).append(cursorImpl).append(" ").toString();
            ++n;
        }
        return string;
    }

    public VariableQueue(SocialLoginHelper solverVariable) {
        super(solverVariable);
    }
}
