/*
 * Records, for each tracked state read during a derived-state calculation, the shallowest nesting
 * level at which it was read, and rejects a read of the derived state itself.
 */
package unnamed;

import androidx.compose.runtime.DerivedState;

public final class DerivedStateObserver implements ObjectFunction {

    public final DerivedState derivedState;
    public final IntHolder snapshot;
    public final StateRecordList dependencies;
    public final int baseVersion;

    public DerivedStateObserver(DerivedState derivedState, IntHolder intRef, StateRecordList stateRecordList, int i) {
        this.derivedState = derivedState;
        this.snapshot = intRef;
        this.dependencies = stateRecordList;
        this.baseVersion = i;
    }

    @Override
    public final Object invoke(Object state) {
        DerivedState derivedState = this.derivedState;
        if (state == derivedState) {
            // A derived state reading itself would form a cycle, so it is reported as an illegal
            // state.
            SwitchAdapter.throwIllegalState("A derived state calculation cannot read itself");
            return null;
        }
        if (state instanceof TrackedState) {
            Object a = state;
            // Example: counter 5 and base 3 give level 2; a stored level of 4 becomes 2, and a
            // state not yet recorded compares against MAX_VALUE, so 2 is stored.
            int i = this.snapshot.element - this.baseVersion;
            StateRecordList stateRecordList = this.dependencies;
            int d = stateRecordList.findIndex(a);
            if (d >= 0) {
                d = stateRecordList.values[d];
            } else {
                d = Integer.MAX_VALUE;
            }
            // Keep the smallest nesting level at which this state was read
            stateRecordList.putValue(Math.min(i, d), a);
        }
        return VoidResult.INSTANCE;
    }
}
