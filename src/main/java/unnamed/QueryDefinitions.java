/*
 * Carries a set of deserialized query tables as one value object with final fields: the query map,
 * literal, event and property lookups, event segments, state-sync replays and two optional
 * lookups. The constructor takes a bitmask of the fields that were present, throws through the
 * serialization plugin when a required one is absent, and leaves ahoCorasickLookup and
 * subexpressionsLookup null when theirs are absent. equals, hashCode and toString cover all eight
 * fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

@ClassSpec
public final class QueryDefinitions {
    public static final QueryDefinitionsCompanion Companion = new QueryDefinitionsCompanion();
    public final Map queries;
    public final List literalsLookup;
    public final List eventsLookup;
    public final List propertiesLookup;
    public final List ahoCorasickLookup;
    public final Map eventSegments;
    public final List stateSyncReplays;
    public final List subexpressionsLookup;

    public QueryDefinitions(int i, Map queries, List literalsLookup, List eventsLookup, List propertiesLookup, List ahoCorasickLookup, Map eventSegments, List stateSyncReplays, List subexpressionsLookup) {
        List ahoCorasickValue;
        // Bit k of i marks the k-th field, in declaration order, as present; 111 = 1 + 2 + 4 + 8 +
        // 32 + 64 requires every field except bit 4 (16, ahoCorasickLookup) and bit 7 (128,
        // subexpressionsLookup). For example, i = 111 passes and leaves both optional fields null,
        // while i = 110 fails for lacking queries.
        if (111 != (i & 111)) {
            // Throws a missing-field exception built from i, the required mask and the
            // serializer's descriptor.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 111, QueryDefinitionsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.queries = queries;
        this.literalsLookup = literalsLookup;
        this.eventsLookup = eventsLookup;
        this.propertiesLookup = propertiesLookup;
        // An absent optional field is stored as null even if a value was passed in.
        if ((i & 16) == 0) {
            ahoCorasickValue = null;
        } else {
            ahoCorasickValue = ahoCorasickLookup;
        }
        this.ahoCorasickLookup = ahoCorasickValue;
        this.eventSegments = eventSegments;
        this.stateSyncReplays = stateSyncReplays;
        if ((i & 128) == 0) {
            this.subexpressionsLookup = null;
        } else {
            this.subexpressionsLookup = subexpressionsLookup;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryDefinitions)) {
            return false;
        }
        QueryDefinitions queryDefinitions = (QueryDefinitions) other;
        // Fields are compared in declaration order, each through StringUtils3.equalsNullSafe, and
        // the first mismatch returns false.
        if (!StringUtils3.equalsNullSafe(this.queries, queryDefinitions.queries)) {
            return false;
        }
        if (!StringUtils3.equalsNullSafe(this.literalsLookup, queryDefinitions.literalsLookup)) {
            return false;
        }
        if (!StringUtils3.equalsNullSafe(this.eventsLookup, queryDefinitions.eventsLookup)) {
            return false;
        }
        if (!StringUtils3.equalsNullSafe(this.propertiesLookup, queryDefinitions.propertiesLookup)) {
            return false;
        }
        if (!StringUtils3.equalsNullSafe(this.ahoCorasickLookup, queryDefinitions.ahoCorasickLookup)) {
            return false;
        }
        if (!StringUtils3.equalsNullSafe(this.eventSegments, queryDefinitions.eventSegments)) {
            return false;
        }
        if (!StringUtils3.equalsNullSafe(this.stateSyncReplays, queryDefinitions.stateSyncReplays)) {
            return false;
        }
        if (!StringUtils3.equalsNullSafe(this.subexpressionsLookup, queryDefinitions.subexpressionsLookup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        // The hash is built field by field in declaration order with multiplier 31, starting from
        // queries.hashCode() * 31, so queries must be non-null here.
        int combined = StringBuilderHelper.combineHash(this.propertiesLookup, StringBuilderHelper.combineHash(this.eventsLookup, StringBuilderHelper.combineHash(this.literalsLookup, this.queries.hashCode() * 31, 31), 31), 31);
        List ahoCorasick = this.ahoCorasickLookup;
        // A null optional list contributes 0.
        if (ahoCorasick == null) {
            i = 0;
        } else {
            i = ahoCorasick.hashCode();
        }
        // Folds in the optional list and eventSegments explicitly: ((i + combined) * 31 +
        // eventSegments.hashCode()) * 31.
        int withSegments = (this.eventSegments.hashCode() + (i + combined) * 31) * 31;
        int withReplays = StringBuilderHelper.combineHash(this.stateSyncReplays, withSegments, 31);
        List subexpressions = this.subexpressionsLookup;
        if (subexpressions == null) {
            i2 = 0;
        } else {
            i2 = subexpressions.hashCode();
        }
        // subexpressionsLookup is added last without a further multiply, and adds 0 when null.
        return withReplays + i2;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, e.g. ending "subexpressionsLookup=null)" when
        // the optional list is absent.
        StringBuilder sb = new StringBuilder("QueryDefinitions(queries=");
        sb.append(this.queries);
        sb.append(", literalsLookup=");
        sb.append(this.literalsLookup);
        sb.append(", eventsLookup=");
        sb.append(this.eventsLookup);
        sb.append(", propertiesLookup=");
        sb.append(this.propertiesLookup);
        sb.append(", ahoCorasickLookup=");
        sb.append(this.ahoCorasickLookup);
        sb.append(", eventSegments=");
        sb.append(this.eventSegments);
        sb.append(", stateSyncReplays=");
        sb.append(this.stateSyncReplays);
        sb.append(", subexpressionsLookup=");
        sb.append(this.subexpressionsLookup);
        sb.append(")");
        return sb.toString();
    }
}
