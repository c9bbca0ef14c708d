/*
 * Protobuf message type with no fields of its own. It has a single shared default instance and a
 * shared DetailParser, and can be made empty or from a generated builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage4 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EmptyMessage4 defaultInstance = new EmptyMessage4();
    public static final DetailParser parser = new DetailParser();

    public EmptyMessage4(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyMessage4() {
    }

    @Override
    public EmptyMessage4 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
