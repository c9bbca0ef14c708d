/*
 * Serializable value holding a checksum, an Expression state, a QueryResult and a map of
 * activations, with value equality over all four. The five-argument constructor is the form the
 * kotlinx serializer calls: seenFields records which properties were decoded, and only state may
 * be missing, in which case it defaults to Expression.DEFAULT.
 */
package unnamed;

import java.util.Map;

@ClassSpec
public final class QueryState {
    public final Map activations;

    public static final QueryStateCompanion Companion = new QueryStateCompanion();

    public final String checksum;

    public final QueryResult result;

    public final Expression state;

    public QueryState(String str, Expression expression, QueryResult queryResult, Map map) {
        this.checksum = str;
        this.state = expression;
        this.result = queryResult;
        this.activations = map;
    }

    public QueryState(int seenFields, String str, Expression expression, QueryResult queryResult, Map map) {
        // 13 sets bits 0, 2 and 3, so checksum, result and activations must all have been decoded;
        // e.g. seenFields 13 or 15 passes, while 7 lacks bit 3 and throws the missing-field
        // exception.
        if (13 != (seenFields & 13)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 13, QueryStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.checksum = str;
        // Bit 1 marks state; without it the Expression default is used.
        if ((seenFields & 2) == 0) {
            Expression.Companion.getClass();
            this.state = Expression.DEFAULT;
        } else {
            this.state = expression;
        }
        this.result = queryResult;
        this.activations = map;
    }

    /**
     * The serializer of QueryState (QueryStateAdapter reads and writes QueryState JSON with it).
     */
    public static kotlinx.serialization.KSerializer<QueryState> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryState)) {
            return false;
        }
        QueryState queryState = (QueryState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.checksum, queryState.checksum) || !kotlin.jvm.internal.Intrinsics.areEqual(this.state, queryState.state) || !kotlin.jvm.internal.Intrinsics.areEqual(this.result, queryState.result) || !kotlin.jvm.internal.Intrinsics.areEqual(this.activations, queryState.activations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, taking state through its
        // value; it calls hashCode on each, so all must be non-null, whereas equals compares with
        // null-safe areEqual.
        return this.activations.hashCode() + ((this.result.hashCode() + ((this.state.value.hashCode() + (this.checksum.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "QueryState(checksum=" + this.checksum + ", state=" + this.state + ", result=" + this.result + ", activations=" + this.activations + ")";
    }
}
