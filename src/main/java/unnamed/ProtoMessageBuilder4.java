/*
 * A protobuf builder for ParserDefaults whose only parsed field is a nested SettingsMessage. The
 * field is held either as a plain message or, once getMessageFieldBuilder has run, by a
 * SingleFieldBuilderV3 that owns it from then on; getMessage reads whichever one holds it.
 * mergeFrom parses wire data into that field builder, and build and buildPartial both produce the
 * result through buildMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.io.IOException;

public final class ProtoMessageBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public SettingsMessage message;
    public SingleFieldBuilderV3 messageBuilder;

    /**
     * Creates ParserDefaults from this builder and then calls onBuilt; build and buildPartial both
     * take this same path.
     */
    public final ParserDefaults buildMessage() {
        ParserDefaults parserDefaults = new ParserDefaults(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 != null) {
            SettingsMessage built = (SettingsMessage) singleFieldBuilderV3.build();
        }
        onBuilt();
        return parserDefaults;
    }

    public final SettingsMessage getMessage() {
        // Returns the field builder's message when a field builder exists, else the stored
        // message, else SettingsMessage.DEFAULT_INSTANCE.
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 == null) {
            SettingsMessage settingsMessage = this.message;
            return settingsMessage == null ? SettingsMessage.DEFAULT_INSTANCE : settingsMessage;
        }
        return (SettingsMessage) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        // The field builder is created on first use from the current value, and message is then
        // set to null so that only the field builder holds the value.
        if (this.messageBuilder == null) {
            this.messageBuilder = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            this.message = null;
        }
        return this.messageBuilder;
    }

    /**
     * Reads tags until the input ends or the unknown-field handler refuses a tag, and calls
     * onChanged whether parsing succeeds or fails.
     */
    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        try {
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type. It is merged
                            // into the nested field builder, so repeated occurrences merge into
                            // the same message.
                            if (tag == 10) {
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getMessageFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Any other field goes to parseUnknownField; when that returns false,
                            // as it does for an end-group tag, the loop stops.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A protocol error that wraps an IOException is rethrown as that
                        // IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure lets a checked Throwable leave readFrom unwrapped, without being
        // declared in a throws clause.
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ParserDefaults.class);
    }

    @Override
    public ParserDefaults getDefaultInstanceForType() {
        return ParserDefaults.DEFAULT_INSTANCE;
    }

    @Override
    public ParserDefaults build() {
        return buildMessage();
    }

    @Override
    public ParserDefaults buildPartial() {
        return buildMessage();
    }

    @Override
    public ProtoMessageBuilder4 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        readFrom(input, registry);
        return this;
    }
}
