package unnamed;

import java.util.Map;

/**
 * Values keyed by timestamp (Long keys), with an optional cutoff: when two of them are combined
 * (DispatchHolder2 kind 16) keys below the larger cutoff are dropped. A null cutoff keeps every
 * key. PredicateFactory builds the empty one as its identity.
 */
public final class TimestampedValues {
    public final Long cutoff;
    public final Map entries;

    public TimestampedValues(Long cutoff, Map entries) {
        this.cutoff = cutoff;
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimestampedValues)) {
            return false;
        }
        TimestampedValues that = (TimestampedValues) other;
        return java.util.Objects.equals(cutoff, that.cutoff) && java.util.Objects.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(cutoff, entries);
    }
}
