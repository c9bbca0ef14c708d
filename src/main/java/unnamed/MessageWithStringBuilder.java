/*
 * Protobuf builder for StringMessage, which has a string field name and a nested MessageValue
 * field value. value is held either as a plain message or, once a nested builder has been
 * requested, inside a SingleFieldBuilderV3. The two never hold it together, because creating the
 * nested builder sets the plain field to null. mergeFromStream fills both fields from wire data,
 * and buildPartial copies whichever storage is active into a new StringMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageWithStringBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String name = "";
    public MessageValue value;
    public SingleFieldBuilderV3 valueBuilder;

    public final StringMessage buildPartial() {
        StringMessage result = new StringMessage(this);
        result.text = this.name;
        // Reads value from whichever storage is active; if value was never set and no nested
        // builder exists, the result's metadata stays null.
        if (this.valueBuilder == null) {
            result.metadata = this.value;
        } else {
            result.metadata = (MessageValue) this.valueBuilder.build();
        }

        // onBuilt is the library hook that marks this builder as having produced a message.
        this.onBuilt();
        return result;
    }

    public final MessageValue getValue() {
        // The nested builder takes priority, then the stored value, then the default instance, so
        // the getter never returns null.
        return this.valueBuilder == null ? (this.value == null ? MessageValue.DEFAULT_INSTANCE : this.value) : (MessageValue) this.valueBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.valueBuilder == null) {
            // The nested builder is seeded from getValue, so an existing value, or the default,
            // carries over; isClean passes this builder's change-tracking state to it.
            this.valueBuilder = new SingleFieldBuilderV3(this.getValue(), this.getParentForChildren(), this.isClean());
            this.value = null;
        }

        return this.valueBuilder;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException early for a null registry.
        extensionRegistry.getClass();
        boolean doneReadingStream = false;

        try {
            while (!doneReadingStream) {
                int tag = stream.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input.
                    case 0:
                        doneReadingStream = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited UTF-8
                    // string; a later occurrence replaces an earlier one.
                    case 10:
                        this.name = stream.readStringRequireUtf8();
                        break;
                    case 18:
                        // Tag 18 is field 2, length-delimited. Reading into the nested builder
                        // merges repeated occurrences instead of replacing them.
                        stream.readMessage(this.getValueFieldBuilder().getBuilder(), extensionRegistry);
                        break;
                    default:
                        // Unknown fields are kept for re-serialisation; a false return, such as on
                        // an end-group tag, ends the loop.
                        if (!this.parseUnknownField(stream, extensionRegistry, tag)) {
                            doneReadingStream = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // unwrapIOException lets an underlying I/O failure reach the caller as its own
            // exception.
            throw e.unwrapIOException();
        } finally {
            // In the finally block, onChanged runs even when parsing fails, so fields merged
            // before the failure are still reported as changed.
            this.onChanged();
        }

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
        // build returns buildPartial's result directly, with no check for uninitialized fields.
        return buildPartial();
    }

    @Override
    public MessageWithStringBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
