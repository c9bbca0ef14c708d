/*
 * Protobuf-style message carrying an enabled flag and an optional config payload, with a shared
 * default instance returned for its type and a shared parser instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ConfigMessage8 extends AbstractProtoMessage implements
        MessageOrBuilder {

    public ConfigMessage8(GeneratedMessageV3.Builder builder) {
        super(builder);
    }
    public ConfigMessage8() {
    }

    public static final ConfigMessage8 DEFAULT_INSTANCE = new ConfigMessage8();

    public boolean enabled;

    public ConfigPayload config;

    /**
     * Falls back to ConfigPayload's shared default when no payload has been set, so callers can
     * read config without checking for null.
     */
    public final ConfigPayload getConfigOrDefault() {
        return config == null ? ConfigPayload.DEFAULT_INSTANCE : config;
    }

    public static final MessageParser49 PARSER = new MessageParser49();

    @Override
    public ConfigMessage8 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
