/*
 * Builder that reads a message whose fields are all kept as unknown fields. mergeFrom hands each
 * tag to parseUnknownField until input ends or that call refuses a tag. Checked read errors leave
 * through sneakyThrow, and buildMessage wraps the builder in an UnknownFieldMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class UnknownFieldMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public final UnknownFieldMessage buildMessage() {
        UnknownFieldMessage message = new UnknownFieldMessage(this);
        // Notifies the builder machinery that a message was built from this builder.
        onBuilt();
        return message;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Forces a NullPointerException for a null registry before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input, and parseUnknownField returns false at an
                        // end-group tag; either one stops the loop.
                        if (tag == 0 || !super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // When the parse error wraps an IOException, that IOException is thrown
                        // instead.
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even on failure, so fields merged before an error still mark the builder
                // changed.
                onChanged();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
