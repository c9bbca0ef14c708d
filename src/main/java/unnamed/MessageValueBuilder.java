/*
 * Protobuf builder for FourthMessage with one message field, value. The field is held either as a
 * plain Value or, once a nested builder has been requested, inside a SingleFieldBuilderV3.
 * getValueFieldBuilder moves the current value into the nested builder and clears the plain field,
 * and from then on reads, merges and builds go through the nested builder. Parsing reads field 2
 * into the nested builder and passes every other tag to unknown-field handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageValueBuilder
        extends GeneratedMessageV3.Builder<MessageValueBuilder>
        implements MessageOrBuilder {

    public Value value;
    public SingleFieldBuilderV3 valueBuilder;

    public final FourthMessage buildValue() {
        FourthMessage result = new FourthMessage(this);
        if (this.valueBuilder == null) {
            result.value = this.value;
        } else {
            result.value = (Value) this.valueBuilder.build();
        }
        this.onBuilt();
        return result;
    }

    public final Value getValue() {
        if (this.valueBuilder == null) {
            // An unset value reads as Value.DEFAULT_INSTANCE rather than null.
            return this.value == null ? Value.DEFAULT_INSTANCE : this.value;
        } else {
            return (Value) this.valueBuilder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.valueBuilder == null) {
            // The nested builder is seeded with the current value, or the default if none is set,
            // and linked to this builder's parent so that changes made through it are reported
            // upward.
            this.valueBuilder = new SingleFieldBuilderV3(
                    this.getValue(),
                    this.getParentForChildren(),
                    this.isClean());
            // The plain field is cleared because its content now lives in the nested builder.
            this.value = null;
        }
        return this.valueBuilder;
    }

    public final void mergeOther(FourthMessage other) {
        // Merging the shared default instance does nothing, and that includes skipping its unknown
        // fields.
        if (other == FourthMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Only a set value is merged, field by field, through mergeValue; an unset value leaves
        // this builder's value as it is.
        if (other.value != null) {
            this.mergeValue(
                    other.value == null ? Value.DEFAULT_INSTANCE : other.value);
        }
        super.mergeUnknownFields(other.getUnknownFieldSet());
        this.onChanged();
    }

    public final void readFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        try {
            // Calling getClass() makes a null registry fail with NullPointerException before any
            // input is read.
            extensionRegistry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // A tag of 0 marks the end of the input.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 18) {
                        input.readMessage(
                                (MessageBuilder)
                                        (Object) this.getValueFieldBuilder().getBuilder(),
                                extensionRegistry);
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        // parseUnknownField keeps unrecognized fields and returns false at a tag
                        // that ends the message, such as an end-group tag, which stops the loop.
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A protocol error that wraps an IOException is rethrown as that IOException.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even when parsing fails, so fields read before the error are
                // still reported as a change.
                this.onChanged();
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception leave a method that declares none; the call
            // never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    public final void mergeValue(Value other) {
        if (this.valueBuilder == null) {
            if (this.value != null) {
                // An existing value is merged field by field through a temporary builder. When no
                // value is set yet, other is stored as it is.
                var valueBuilder = Value.toBuilder(this.value);
                valueBuilder.mergeFrom(other);
                this.value = valueBuilder.build();
            } else {
                this.value = other;
            }
            this.onChanged();
        } else {
            // When the nested builder exists, the merge goes into it and that builder handles its
            // own change notification.
            this.valueBuilder.mergeFrom(other);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
