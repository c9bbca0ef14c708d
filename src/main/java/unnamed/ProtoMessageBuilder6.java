/*
 * Protobuf builder for a message with one string field, text, which starts empty. mergeFromStream
 * reads tags until readTag returns 0 or the base unknown-field handler declines a tag, and it
 * stores tag 10 (field 1, length-delimited) into text. buildMessage constructs a ProtoMessage3
 * from the builder and then calls onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageBuilder6
        extends GeneratedMessageV3.Builder
        implements MessageOrBuilder {

    public String text;

    public ProtoMessageBuilder6() {
        text = "";
    }

    public final ProtoMessage3 buildMessage() {
        ProtoMessage3 result = new ProtoMessage3(this);
        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass() throws NullPointerException for a null registry before any input is read.
            extensionRegistry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                text = input.readStringRequireUtf8();
                                continue;
                            }
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // onChanged runs in finally, so it fires even when parsing stops partway after
                // text has already been replaced.
                onChanged();
            }
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * The unchecked cast lets checked exceptions such as IOException escape methods that declare
     * none, and it rethrows the same throwable.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
