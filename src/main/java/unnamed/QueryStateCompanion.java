package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of the @Serializable class QueryState: hands out its generated serializer.
 */
public final class QueryStateCompanion {
    public final KSerializer<QueryState> serializer() {
        return QueryStateSerializer.INSTANCE;
    }
}
