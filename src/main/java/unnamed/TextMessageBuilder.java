/*
 * Builder for EmptyMessage5 that reads a single string field from a protobuf stream.
 * mergeFromStream reads tags in a loop, keeps field 1's text and marks it present, and hands other
 * tags to the unknown-field parser. The loop stops at end of input or when that parser rejects a
 * tag. onChanged runs on both normal and exceptional exit, and build and buildPartial both create
 * the message directly.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class TextMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bits = 0;
    public String text;

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        try {
            // Throws NullPointerException on a null registry before any input is read.
            extensionRegistryLite.getClass();
            int i = 0;
            while (i == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // readTag returns 0 at end of input, which ends the loop.
                        if (tag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2
                            // = 10. A repeated field overwrites text, so the last value wins.
                            if (tag == 10) {
                                String value = codedInputStream.readStringRequireUtf8();
                                this.bits = 1;
                                this.text = value;
                                continue;
                            }
                            // A false result, such as for an end-group tag, ends the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        i = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException hands back the underlying IOException when there is
                        // one, so the caller sees the original I/O failure.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Runs even on failure, so text set before the error is still reported as a
                    // change.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final EmptyMessage5 buildMessage() {
        EmptyMessage5 message = new EmptyMessage5(this);
        onBuilt();
        return message;
    }

    // Rethrows a throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(EmptyMessage5.class);
    }

    @Override
    public EmptyMessage5 getDefaultInstanceForType() {
        return EmptyMessage5.DEFAULT_INSTANCE;
    }

    @Override
    public EmptyMessage5 build() {
        return buildMessage();
    }

    @Override
    public EmptyMessage5 buildPartial() {
        return buildMessage();
    }

    @Override
    public TextMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
