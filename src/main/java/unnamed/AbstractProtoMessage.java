package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Shared base for generated protobuf messages. The descriptor of a message comes from
 * ProtoDescriptors; a message without a builder class of its own is built through a DynamicMessage
 * builder of that descriptor.
 */
public abstract class AbstractProtoMessage extends GeneratedMessageV3 implements
  MessageOrBuilder
{
    protected AbstractProtoMessage() {
    }

    protected AbstractProtoMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(getClass());
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return newBuilderForType();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return DynamicMessage.newBuilder(getDescriptorForType());
    }

    @Override
    public Message.Builder toBuilder() {
        return newBuilderForType().mergeFrom(this);
    }

    /**
     * Reads a whole message from the stream into the unknown fields of this one; used by the
     * parsers of messages that declare no fields.
     */
    protected final void readUnknownFields(CodedInputStream input) throws IOException {
        this.unknownFields = UnknownFieldSet.newBuilder(this.unknownFields).mergeFrom(input).build();
    }
}
