/*
 * Value object around a list of rollout assignments; equality, hash and text all come from that
 * list alone.
 */
package unnamed;

import java.util.List;

public final class RolloutsStateValue extends f23 {
    public final List rolloutAssignments;

    public RolloutsStateValue(List rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof f23)) {
            return false;
        }
        List list = ((RolloutsStateValue) ((f23) obj)).rolloutAssignments;
        return this.rolloutAssignments.equals(list);
    }

    public final int hashCode() {
        // The list hash is XORed with 1000003: an empty list, whose hash is 1 by the List
        // contract, gives 1000002.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + String.valueOf(this.rolloutAssignments) + "}";
    }
}
