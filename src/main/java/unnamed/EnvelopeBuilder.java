/*
 * Protocol buffer builder for SettingsMessage, holding an enum field and a nested MessageDefaults3
 * field. The nested value lives in message until getMessageBuilder is first called and in
 * messageBuilder after that, and getMessage reads whichever is in use. mergeFromStream decodes
 * fields from a coded stream into this builder. build and buildPartial delegate to buildMessage,
 * and mergeFrom delegates to mergeFromStream.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class EnvelopeBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public MessageDefaults3 message;
    public SingleFieldBuilderV3 messageBuilder;
    /**
     * Enum field stored as its raw number, 0 by default.
     */
    public int code = 0;

    public final SettingsMessage buildMessage() {
        SettingsMessage result = new SettingsMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 != null) {
            MessageDefaults3 built = (MessageDefaults3) singleFieldBuilderV3.build();
        }
        onBuilt();
        return result;
    }

    public final MessageDefaults3 getMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 == null) {
            MessageDefaults3 current = this.message;
            // With nothing set, returns the shared default instance and never null.
            return current == null ? MessageDefaults3.DEFAULT_INSTANCE : current;
        }
        return (MessageDefaults3) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getMessageBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 == null) {
            // Switching to a field builder moves the current value into it. message is then
            // cleared, so only one place holds the nested value.
            singleFieldBuilderV3 = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            this.messageBuilder = singleFieldBuilderV3;
            this.message = null;
        }
        return singleFieldBuilderV3;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException on a null registry before anything is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // A tag combines the field number and wire type as number*8+type. Tag
                            // 8 is field 1 as a varint, and tag 18 is field 2 length-delimited
                            // (2*8+2).
                            if (tag == 8) {
                                this.code = codedInputStream.readEnum();
                                continue;
                            }
                            if (tag == 18) {
                                // The nested message's bytes merge into the field builder, which
                                // is created if needed.
                                codedInputStream.readMessage((ProtoMessageBuilder) (Object) getMessageBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // parseUnknownField keeps any other field as unknown data. A false
                            // result, given for an end-group tag, stops parsing.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Unwrapping lets a wrapped I/O error surface as its IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Change listeners are notified of the partial merge even when parsing fails.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The return type lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(SettingsMessage.class);
    }

    @Override
    public SettingsMessage getDefaultInstanceForType() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public SettingsMessage build() {
        return buildMessage();
    }

    @Override
    public SettingsMessage buildPartial() {
        return buildMessage();
    }

    @Override
    public EnvelopeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
