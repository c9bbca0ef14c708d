package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of SessionConfigs: hands out the serializer that stores the sessions settings as JSON.
 */
public final class SessionConfigsCompanion {

    public final KSerializer<SessionConfigs> serializer() {
        return SessionConfigsSerializer.INSTANCE;
    }
}
