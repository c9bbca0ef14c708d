/*
 * Protobuf builder for a message with a string name (field 1), a string address (field 2) and a
 * one-of value that holds either a uint32 (field 3) or a nested ValueProtoMessage (field 4).
 * mergeFromStream reads wire tags into these fields, getValueFieldBuilder switches the one-of to a
 * nested builder, and buildMessage copies the chosen value into a Message2.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageBuilder12 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no value, 3 a uint32 in value, and 4 a nested message held in value or, once
     * created, in fieldBuilder.
     */
    public int valueCase = 0;
    public Object value;
    public String name = "";
    public String address = "";
    public SingleFieldBuilderV3 fieldBuilder;

    public final Message2 buildMessage() {
        Message2 message = new Message2(this);
        if (valueCase == 3) {
            message.value = value;
        }
        if (valueCase == 4) {
            // Once a nested builder exists it owns the value, and value itself has been set to
            // null.
            if (fieldBuilder == null) {
                message.value = value;
            } else {
                message.value = fieldBuilder.build();
            }
        }
        onBuilt();
        return message;
    }

    /**
     * Created lazily: if the one-of did not already hold a nested message, the builder starts from
     * the default instance. Value is then cleared so that only the builder holds the data.
     */
    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (fieldBuilder == null) {
            if (valueCase != 4) {
                value = ValueProtoMessage.defaultInstance;
            }
            fieldBuilder = new SingleFieldBuilderV3((ValueProtoMessage) value, getParentForChildren(), isClean());
            value = null;
        }
        valueCase = 4;
        onChanged();
        return fieldBuilder;
    }


    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by three, ORed with the wire
                        // type: 10 and 18 are fields 1 and 2 as length-delimited values, 24 is
                        // field 3 as a varint, and 34 is field 4 as length-delimited.
                        int tag = codedInputStream.readTag();
                        // Tag 0 means the input has ended.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.address = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.value = codedInputStream.readUInt32();
                            this.valueCase = 3;
                        } else if (tag != 34) {
                            // Unknown fields are kept; a false result, as at an end-group tag,
                            // stops parsing.
                            if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else {
                            // The nested message merges into the lazily created builder, which
                            // also sets the one-of case to 4.
                            codedInputStream.readMessage((MessageBuilder) (Object) getValueFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.valueCase = 4;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Protocol errors are rethrown as their underlying IOException when one
                        // exists.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Fields that were read before the failure stay set, and the parent is still
                    // notified that they changed.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked stream exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
