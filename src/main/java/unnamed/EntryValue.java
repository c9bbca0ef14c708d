package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the values of MapMessage's map field (see MapEntryHolder and
 * ProtoDescriptors.mapEntryDescriptor). It declares no fields of its own: what it reads stays with it
 * as unknown fields (see ProtoDescriptors).
 */
public final class EntryValue extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EntryValue DEFAULT_INSTANCE = new EntryValue();
    public static final EntryValue defaultInstance = DEFAULT_INSTANCE;
    public static final FieldlessParser<EntryValue> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, EntryValue::new);

    public EntryValue(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public EntryValue() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, EntryValue> fieldlessFactory() {
        return EntryValue::new;
    }

    @Override
    public EntryValue getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
