package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of the @Serializable class FunctionCall: hands out its generated serializer.
 */
public final class FunctionCallCompanion {
    public final KSerializer serializer() {
        return FunctionCallSerializer.INSTANCE;
    }
}
