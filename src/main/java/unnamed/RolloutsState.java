/*
 * Value object over a set of rollout assignments: equality, hash and text all follow the set's
 * contents.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState
{
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments)
    {
        // Keeps the given set itself, so later changes to that set also change equality and hash.
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (other instanceof RolloutsState)
        {
            RolloutsState state = (RolloutsState)other;
            return this.rolloutAssignments.equals(state.rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // An empty set hashes to 0, so the result is 1000003; equal sets give equal results.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("RolloutsState{rolloutAssignments=");
        builder.append(this.rolloutAssignments);
        builder.append("}");
        return builder.toString();
    }
}
