package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of the @Serializable class QueryDefinitions: hands out its generated serializer.
 */
public final class QueryDefinitionsCompanion {
    public final KSerializer serializer() {
        return QueryDefinitionsSerializer.INSTANCE;
    }
}
