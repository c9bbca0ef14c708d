/*
 * Protobuf builder for OneofValue, whose one-of holds either a nested InnerMessage (case 1) or a
 * double (case 2), with 0 meaning unset. oneofCase records the active case. In case 1 the message
 * lives either in oneofValue or, once requested, in messageBuilder. Stream parsing, merging from
 * another OneofValue and the two setters all move the case and value together. build copies the
 * active alternative into a new OneofValue.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ValueOneofBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int oneofCase = 0;
    public Object oneofValue;
    public SingleFieldBuilderV3 messageBuilder;

    public final OneofValue build() {
        OneofValue result = new OneofValue(this);
        // In case 1 the message comes from whichever storage is active, and in case 2 the boxed
        // double is copied; in case 0 the result's value is left unset.
        if (this.oneofCase == 1) {
            if (this.messageBuilder == null) {
                result.oneofValue = this.oneofValue;
            } else {
                result.oneofValue = this.messageBuilder.build();
            }
        }

        if (this.oneofCase == 2) {
            result.oneofValue = this.oneofValue;
        }

        result.oneofCase = this.oneofCase;
        this.onBuilt();
        return result;
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        if (this.messageBuilder == null) {
            // If another case is active, the builder starts from the default InnerMessage and the
            // old value is dropped; for example, case 2 holding 3.5 yields an empty message
            // builder.
            if (this.oneofCase != 1) {
                this.oneofValue = InnerMessage.DEFAULT_INSTANCE;
            }

            // The cast relies on oneofValue always holding an InnerMessage whenever the case is 1.
            this.messageBuilder = new SingleFieldBuilderV3((InnerMessage) this.oneofValue, this.getParentForChildren(), this.isClean());
            // From here the nested builder owns the message, so the plain field is cleared.
            this.oneofValue = null;
        }

        // Requesting the builder makes case 1 active even if the message is never edited.
        this.oneofCase = 1;
        this.onChanged();
        return this.messageBuilder;
    }

    public final void mergeFrom(OneofValue other) {
        // Merging the shared default instance changes nothing, so it returns before the unknown
        // fields are touched.
        if (other == OneofValue.DEFAULT_INSTANCE) {
            return;
        }

        int otherCase = other.oneofCase;
        // case 1 and 2 keep their number, an unset case (0) becomes 3
        switch (ErrorLogger2.ordinalOf(otherCase != 0 ? otherCase != 1 ? otherCase != 2 ? 0 : 2 : 1 : 3)) {
            // Ordinal 0 merges the other message, ordinal 1 sets the other double, and any other
            // ordinal leaves this builder's one-of as it is.
            case 0:
                // The ternary checks the case again and falls back to the default message rather
                // than casting a value of the wrong type.
                this.setMessage(other.oneofCase == 1 ? (InnerMessage) other.oneofValue : InnerMessage.DEFAULT_INSTANCE);
                break;
            case 1:
                this.setDouble(other.oneofCase == 2 ? ((Double) other.oneofValue) : 0.0);
            default:
        }

        // Unknown fields are merged whatever the other's case.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        extensionRegistry.getClass();
        boolean doneReadingStream = false;

        try {
            while (!doneReadingStream) {
                int fieldHeader = stream.readTag();
                switch (fieldHeader) {
                    case 0:
                        doneReadingStream = true;
                        break;
                    case 10:
                        // Tag 10 is field 1, length-delimited. The message is merged into the
                        // nested builder, so repeated occurrences combine.
                        stream.readMessage(this.getMessageFieldBuilder().getBuilder(), extensionRegistry);
                        this.oneofCase = 1;
                        break;
                    // Tag 17 is field 2 with wire type 1 (2 << 3 | 1), a 64-bit double. It
                    // replaces whatever oneofValue held.
                    case 17:
                        this.oneofValue = stream.readDouble();
                        this.oneofCase = 2;
                        break;
                    default:
                        // Unknown fields are kept; a false return, such as on an end-group tag,
                        // ends the loop.
                        if (!this.parseUnknownField(stream, extensionRegistry, fieldHeader)) {
                            doneReadingStream = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // unwrapIOException lets an underlying I/O failure reach the caller as its own
            // exception.
            throw e.unwrapIOException();
        } finally {
            // In the finally block, change listeners are notified even when parsing stops early.
            this.onChanged();
        }

    }

    public final void setDouble(double value) {
        // Setting the double switches the case to 2; an existing messageBuilder is left in place,
        // and build ignores it while the case is 2.
        this.oneofCase = 2;
        this.oneofValue = value;
        this.onChanged();
    }

    public final void setMessage(InnerMessage value) {
        if (this.messageBuilder == null) {
            // If a non-default message is already present, DoublePairBuilder merges the existing
            // message first and then value into a new one.
            if (this.oneofCase == 1 && this.oneofValue != InnerMessage.DEFAULT_INSTANCE) {
                InnerMessage existingMessage = (InnerMessage) this.oneofValue;
                DoublePairBuilder paringBuilder = new DoublePairBuilder();
                paringBuilder.mergeFrom(existingMessage);
                paringBuilder.mergeFrom(value);
                this.oneofValue = paringBuilder.build();
            } else {
                // Otherwise value replaces the content, including when the case was 2 or unset.
                this.oneofValue = value;
            }

            this.onChanged();
        } else if (this.oneofCase == 1) {
            this.messageBuilder.mergeFrom(value);
        } else {
            this.messageBuilder.setMessage(value);
        }

        // Every path leaves case 1 active.
        this.oneofCase = 1;
    }
}
