/*
 * Protobuf builder for StringMessage with a single UTF-8 string field. mergeFromInput reads tagged
 * fields from a stream into value. build and buildPartial both construct a StringMessage from this
 * builder through buildMessage, with no extra validation.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class StringMessageBuilder5 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Field 1. Each occurrence read in mergeFromInput overwrites it, so the last one wins.
     */
    public String value = "";

    public final StringMessage buildMessage() {
        StringMessage stringMessage = new StringMessage(this);
        onBuilt();
        return stringMessage;
    }

    public final void mergeFromInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int C = codedInputStream.readTag();
                        // Tag 0 marks the end of input and stops the loop.
                        if (C != 0) {
                            // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10: a
                            // length-delimited string.
                            if (C == 10) {
                                this.value = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Other tags are kept as unknown fields. A false result, as for an
                            // end-group tag, stops the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, C)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Unwraps an IOException carried inside the parse error so callers see the
                        // I/O failure.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Listeners are notified even on failure, since fields read before the error
                    // stay merged.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            // Rethrows any throwable unchanged even though the method declares no checked
            // exceptions.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(StringMessage.class);
    }

    @Override
    public StringMessage getDefaultInstanceForType() {
        return StringMessage.DEFAULT_INSTANCE;
    }

    @Override
    public StringMessage build() {
        return buildMessage();
    }

    @Override
    public StringMessage buildPartial() {
        return buildMessage();
    }

    @Override
    public StringMessageBuilder5 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromInput(input, registry);
        return this;
    }
}
