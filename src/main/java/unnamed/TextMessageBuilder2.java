/*
 * Protobuf builder for a message with one string field. build copies the builder into a
 * TextMessage. mergeFromStream reads tagged fields from a coded stream, keeps the last field-1
 * string and hands other fields to the unknown-field parser. onChanged runs whether parsing ends
 * normally or with an error.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TextMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String text_ = "";

    public final TextMessage build() {
        TextMessage message = new TextMessage(this);
        onBuilt();
        return message;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            if (registry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = stream.readTag();
                        // Tag 0 marks end of input, and tag 10 is field 1 in length-delimited
                        // form, which must be valid UTF-8. Reading also stops when the
                        // unknown-field parser returns false.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            text_ = stream.readStringRequireUtf8();
                        } else if (!super.parseUnknownField(stream, registry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parser errors that wrap an IOException are unwrapped, so the I/O failure
                        // itself propagates.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
