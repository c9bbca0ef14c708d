/*
 * Value key pairing a work spec id with a generation number; equality, hashing and text form are
 * all based on both.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int i) {
        this.workSpecId = workSpecId;
        this.generation = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) obj;
        // Both fields must match; the same id with generations 1 and 2 gives two distinct keys.
        return StringUtils3.areEqual(this.workSpecId, workGenerationalId.workSpecId) && this.generation == workGenerationalId.generation;
    }

    public final int hashCode() {
        // workSpecId.hashCode is called directly, so hashing needs a non-null id.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    public final String toString() {
        return StringJoiner2.concat("WorkGenerationalId(workSpecId=", this.workSpecId, ", generation=", this.generation, ")");
    }
}
