/*
 * Stores session data as JSON through kotlinx serialization's default Json instance, using the
 * text charset TextCharsets.DEFAULT in both directions. readFrom decodes the whole stream into
 * SessionData, and writeTo encodes it back to bytes. getDefaultValue supplies the value used when
 * nothing is stored.
 */
package unnamed;

import com.cyratra.androidinternal.api.utils.StreamUtils;
import java.io.FileInputStream;
import java.io.IOException;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public final class SessionSerializer implements DataSerializer {
    public final SessionDefaults defaults;

    public SessionSerializer(SessionDefaults sessionDefaults) {
        this.defaults = sessionDefaults;
    }

    @Override
    public final Object getDefaultValue() {
        // The default session is built from the configured defaults, with the other two fields
        // null.
        return new SessionData(this.defaults.create(null), null, null);
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) throws IOWrapperException {
        try {
            Json jsonCodec = Json.Default;
            String json = new String(StreamUtils.readBytes(fileInputStream), TextCharsets.DEFAULT);
            // Any read or decode failure, including malformed JSON, is rethrown as
            // IOWrapperException with the original exception as its cause.
            return (SessionData) jsonCodec.decodeFromString((DeserializationStrategy) SessionData.Companion.serializer(), json);
        } catch (Exception e) {
            throw new IOWrapperException("Cannot parse session data", e);
        }
    }

    @Override
    public final void writeTo(Object obj, ByteSink sink) throws IOException {
        SessionData sessionData = (SessionData) obj;
        // The whole object is encoded to one JSON string and written to the sink as a single byte
        // array.
        byte[] bytes = Json.Default.encodeToString((SerializationStrategy) SessionData.Companion.serializer(), sessionData).getBytes(TextCharsets.DEFAULT);
        sink.write(bytes);
    }
}
