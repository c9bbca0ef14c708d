/*
 * Builder for a Message29 that knows no fields: mergeFrom hands every tag to the unknown-field
 * parser, and build wraps the builder state in a new message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder29 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public final Message29 build() {
        Message29 message = new Message29(this);
        onBuilt();
        return message;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Null check: a null registry throws before any input is read.
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input; a false result from parseUnknownField,
                        // such as at an end-group tag, also stops the loop.
                        if (tag != 0 && super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs on both the normal and the failing path, so a partial merge
                    // is still signalled.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            // Passes IOException and other throwables on unchanged without a throws clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
