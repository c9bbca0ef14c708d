/*
 * Protocol Buffers message with one untyped value field, a shared default instance and a static
 * parser. The builder constructor passes its builder to AbstractProtoMessage, and
 * getDefaultInstanceForType returns the shared instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class ProtoMessage19 extends AbstractProtoMessage implements MessageOrBuilder {

    public static final ProtoMessage19 defaultInstance = new ProtoMessage19();

    public static final ProtoParserFactory parser = new ProtoParserFactory();

    public Object value;

    public ProtoMessage19(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ProtoMessage19() {
        List emptyList = Collections.EMPTY_LIST;
        ProtoStringList emptyStrings = ProtoStringList.EMPTY;
    }

    @Override
    public ProtoMessage19 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
