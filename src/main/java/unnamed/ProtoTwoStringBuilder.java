/*
 * Protobuf builder for a message with two string fields, 1 and 2. mergeFrom reads them from the
 * stream, keeps unknown fields and calls onChanged whether parsing ends normally or throws;
 * buildPartial wraps the builder in a TwoStringMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoTwoStringBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String firstString = "";
    public String secondString = "";

    public final TwoStringMessage buildPartial() {
        TwoStringMessage buildPartial = new TwoStringMessage(this);
        onBuilt();
        return buildPartial;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        boolean done = false;
        try {
            extensionRegistryLite.getClass();
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 is end of input; 10 = 1 << 3 | 2 and 18 = 2 << 3 | 2 are the
                        // length-delimited fields 1 and 2, and a repeated field replaces the
                        // earlier string.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.firstString = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.secondString = codedInputStream.readStringRequireUtf8();
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException rethrows the underlying IOException when the parse
                        // error wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
