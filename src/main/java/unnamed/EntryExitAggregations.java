/*
 * An immutable value holding four sets: entries and exits for segments and for cohorts. It
 * provides value equality, a hash and a readable text form over those four sets.
 */
package unnamed;

import java.util.Set;

public final class EntryExitAggregations {
    public final Set cohortEntry;
    public final Set cohortExit;
    public final Set segmentEntry;
    public final Set segmentExit;

    /**
     * The parameter order is segment entry, segment exit, cohort entry, cohort exit, which differs
     * from the order the fields are declared in. Callers must pass arguments in the parameter
     * order.
     */
    public EntryExitAggregations(Set segmentEntry, Set segmentExit, Set cohortEntry, Set cohortExit) {
        this.segmentEntry = segmentEntry;
        this.segmentExit = segmentExit;
        this.cohortEntry = cohortEntry;
        this.cohortExit = cohortExit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntryExitAggregations)) {
            return false;
        }
        EntryExitAggregations entryExitAggregations = (EntryExitAggregations) obj;
        // Every one of the four sets must match, each compared with areEqual.
        if (!StringUtils3.areEqual(this.segmentEntry, entryExitAggregations.segmentEntry) || !StringUtils3.areEqual(this.segmentExit, entryExitAggregations.segmentExit) || !StringUtils3.areEqual(this.cohortEntry, entryExitAggregations.cohortEntry) || !StringUtils3.areEqual(this.cohortExit, entryExitAggregations.cohortExit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from segmentEntry multiplied by 31 and folds in segmentExit and then
        // cohortEntry with factor 31, and finally adds cohortExit. segmentEntry and cohortExit are
        // called directly, so both must be non-null when this runs.
        return this.cohortExit.hashCode() + ParcelUtils2.addHash(this.cohortEntry, ParcelUtils2.addHash(this.segmentExit, this.segmentEntry.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "EntryExitAggregations(segmentEntry=" + this.segmentEntry + ", segmentExit=" + this.segmentExit + ", cohortEntry=" + this.cohortEntry + ", cohortExit=" + this.cohortExit + ")";
    }
}
