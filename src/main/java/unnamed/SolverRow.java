/*
 * One row of a linear equation system, read as variable = constant + the sum of each coefficient
 * times its variable. The create methods fill a row from constraint terms. pivot makes a chosen
 * variable the row's defined variable and rescales the row. The substitute methods replace a final
 * variable, or another row's defined variable, with its value or expression, and mark the row
 * solved once no terms remain.
 */
package unnamed;

import java.util.ArrayList;

public class SolverRow {
    /**
     * The variable this row defines; it is null until pivot assigns one, and toString prints it as
     * 0.
     */
    public SolverVariable variable = null;
    public float constant = 0;

    public final ArrayList history = new ArrayList();
    public boolean solved = false;

    public final RowVariables variables;

    public SolverRow(SocialLoginHelper variableMap) {
        this.variables = new RowVariables(this, variableMap);
    }

    public final void createRowWithVariable(LinearSystem linearSystem, int variableB) {
        SolverVariable first = linearSystem.createVariable(variableB);
        variables.put(first, 1);
        variables.put(linearSystem.createVariable(variableB), -1);
    }

    public final void createRowLesser(SolverVariable a,
            SolverVariable b,
            SolverVariable slack, int margin) {
        boolean negated = false;
        // A negative margin is stored as its absolute value, with every sign flipped. For example,
        // margin -5 gives constant 5 with a +1, b -1 and slack -1, while margin 0 leaves the
        // constant untouched.
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                negated = true;
            }
            constant = margin;
        }
        if (!negated) {
            variables.put(a, -1);
            variables.put(b, 1);
            variables.put(slack, 1);
        } else {
            variables.put(a, 1);
            variables.put(b, -1);
            variables.put(slack, -1);
        }
    }

    public final void createRowGreater(SolverVariable variableA,
            SolverVariable variableB,
            SolverVariable variableC,
            int margin) {
        boolean negated = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                negated = true;
            }
            constant = margin;
        }
        // Same as createRowLesser, except that variableC takes the opposite sign, -1 when the
        // margin is not negative.
        if (!negated) {
            variables.put(variableA, -1);
            variables.put(variableB, 1);
            variables.put(variableC, -1);
        } else {
            variables.put(variableA, 1);
            variables.put(variableB, -1);
            variables.put(variableC, 1);
        }
    }

    public SolverVariable pickPivot(boolean[] constantsState) {
        return getPivotCandidate(constantsState, null);
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && variables.size() == 0;
    }

    public final SolverVariable getPivotCandidate(boolean[] constantsState, SolverVariable ignore) {
        SolverVariable pivotCandidate2 = null;
        // min starts at 0, so only negative coefficients can win, ties keep the earlier entry, and
        // the result is null if none qualifies. For example, coefficients -2 (type 3), -5 (type 1)
        // and -1 (type 4) pick the -2 variable.
        float min = 0;

        RowVariables rowVariables = variables;
        int variableSize = rowVariables.size();
        for (int pivotIndex = 0; pivotIndex < variableSize; pivotIndex++) {
            float candidateValue = rowVariables.getValue(pivotIndex);
            if (candidateValue < 0) {
                SolverVariable candidate = rowVariables.getVariable(pivotIndex);
                if (constantsState != null && constantsState[candidate.id] || candidate == ignore) {
                    continue;
                }
                // only variables of type 3 or 4 with the most negative value qualify
                if (candidate.type != 3 && candidate.type != 4
                        || candidateValue >= min) {
                    continue;
                }
                min = candidateValue;
                pivotCandidate2 = candidate;
            }
        }

        return pivotCandidate2;
    }

    public final void pivot(SolverVariable v) {
        // A previously defined variable goes back into the expression with coefficient -1 and
        // loses its definition id.
        if (variable != null) {
            variables.put(variable, -1);
            variable.definitionId = -1;
            variable = null;
        }
        // Moving v to the defined side negates its coefficient. For example, -2 gives amount 2, so
        // constant 6 becomes 3 and a term of 4 becomes 2.
        float amount = variables.remove(v, true) * -1f;
        variable = v;
        if (amount == 1f) {
            return;
        }
        constant /= amount;
        RowVariables rowVariables = variables;
        int index = rowVariables.head;
        // Walks the linked entries from head through nextIndexes, for at most count steps.
        for (int counter = 0; index != -1 && counter < rowVariables.count; counter++) {
            float[] values = rowVariables.values;
            values[index] /= amount;
            index = rowVariables.nextIndexes[index];
        }
    }

    public final void substituteVariable(LinearSystem linearSystem, SolverVariable finalVariable, boolean removeFromDefinition) {
        // Only final variables are substituted: the computed value times the coefficient is folded
        // into the constant, so coefficient 2 and value 3 add 6.
        if (finalVariable.isFinal) {
            float value = variables.get(finalVariable);
            constant += (finalVariable.computedValue * value);
            variables.remove(finalVariable, removeFromDefinition);
            if (removeFromDefinition) {
                finalVariable.removeFromRow(this);
            }
            // With no terms left, the row is a plain constant assignment, and this is also flagged
            // on the system.
            if (variables.size() == 0) {
                solved = true;
                linearSystem.hasSimpleDefinition = true;
            }
        }
    }

    /**
     * Replaces B's defined variable in this row with B's expression. With coefficient c, each term
     * of B is added scaled by c and the constant grows by c times B's constant; for example, 3·x
     * with x = 2 + y gives +6 and 3·y.
     */
    public void substituteRow(LinearSystem linearSystem, SolverRow B, boolean removeFromDefinition) {
        RowVariables myVariables = variables;
        float coefficient = myVariables.get(B.variable);
        myVariables.remove(B.variable, removeFromDefinition);
        RowVariables otherVariables = B.variables;
        int variableSize = otherVariables.size();
        int variableIndex = 0;
        while (variableIndex < variableSize) {
            SolverVariable element = otherVariables.getVariable(variableIndex);
            float lastAmp = otherVariables.get(element);
            myVariables.add(element, coefficient * lastAmp, removeFromDefinition);
            variableIndex++;
        }
        this.constant += coefficient * B.constant;
        if (removeFromDefinition) {
            B.variable.removeFromRow(this);
        }
        // Unlike substituteVariable, an empty row counts as solved only when it defines a
        // variable.
        if (variable != null && variables.size() == 0) {
            solved = true;
            linearSystem.hasSimpleDefinition = true;
        }
    }

    /**
     * Prints the variable, then the constant and the signed terms, leaving out unit coefficients.
     * For example, x with constant 0 and terms -1·y and 2·z prints x = - y + 2.0 z, and a row with
     * no nonzero parts ends in 0.0.
     */
    @Override
    public String toString() {
        String str;
        if (variable == null) {
            str = "0";
        } else {
            str = "" + variable;
        }
        str = str + " = ";
        boolean addedTerm = false;
        float value = constant;
        if (value != 0) {
            str = str + constant;
            addedTerm = true;
        }
        int count = variables.size();
        for (int i = 0; i < count; i++) {
            SolverVariable term = variables.getVariable(i);
            if (term != null) {
                float amount = variables.getValue(i);
                if (amount != 0f) {
                    String termName = term.toString();
                    if (!addedTerm) {
                        if (amount < 0f) {
                            str = str + "- ";
                            amount = amount * -1f;
                        }
                    } else if (amount > 0) {
                        str = str + " + ";
                    } else {
                        str = str + " - ";
                        amount = amount * -1f;
                    }
                    if (amount == 1f) {
                        str = str + termName;
                    } else {
                        str = str + amount + " " + termName;
                    }
                    addedTerm = true;
                }
            }
        }
        if (!addedTerm) {
            str = str + "0.0";
        }
        return str;
    }
}
