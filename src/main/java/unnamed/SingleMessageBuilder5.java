/*
 * Protobuf builder for a message holding one optional ValueMessage whose presence is tracked by
 * bitField, which doubles as the oneof case: 1 when the value is set, 0 when not. The value lives
 * either directly in singleValue or, once ensureSingleFieldBuilder has run, in a
 * SingleFieldBuilderV3 that takes it over while singleValue is set to null. buildPartial,
 * mergeValue and mergeFromStream each read or write whichever of the two is active.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class SingleMessageBuilder5 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public ValueMessage singleValue;
    public SingleFieldBuilderV3 singleFieldBuilder;
    public int bitField = 0;

    public final SingleValueMessage buildPartial() {
        SingleValueMessage message = new SingleValueMessage(this);
        // The value is copied only when the case is 1; valueCase is copied either way.
        if (this.bitField == 1) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                message.value = this.singleValue;
            } else {
                message.value = singleFieldBuilderV3.build();
            }
        }
        message.valueCase = this.bitField;
        onBuilt();
        return message;
    }

    public final SingleFieldBuilderV3 ensureSingleFieldBuilder() {
        if (this.singleFieldBuilder == null) {
            // When no value is set, the nested builder starts from the default instance rather
            // than a leftover singleValue.
            if (this.bitField != 1) {
                this.singleValue = ValueMessage.DEFAULT_INSTANCE;
            }
            this.singleFieldBuilder = new SingleFieldBuilderV3(this.singleValue, getParentForChildren(), isClean());
            // From here on the nested builder owns the value; keeping singleValue as well would
            // leave two copies to drift apart.
            this.singleValue = null;
        }
        // Requesting the builder marks the value as present even if nothing is written into it.
        this.bitField = 1;
        onChanged();
        return this.singleFieldBuilder;
    }

    public final void mergeOther(SingleValueMessage other) {
        // Merging the default instance changes nothing, unknown fields included.
        if (other == SingleValueMessage.DEFAULT_INSTANCE) {
            return;
        }
        int valueCase = other.valueCase;
        if (ErrorLogger2.ordinalOf(valueCase != 0 ? valueCase != 1 ? 0 : 1 : 2) == 0) {
            // When the other message's case is not 1, the default instance is merged instead.
            mergeValue(other.valueCase == 1 ? (ValueMessage) other.value : ValueMessage.DEFAULT_INSTANCE);
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream streamReader, ExtensionRegistryLite registry) {
        try {
            if (registry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = streamReader.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Field 1 (tag 10, length-delimited) is merged into the nested
                                // builder, so repeated occurrences combine rather than replace
                                // each other.
                                streamReader.readMessage((MessageLite.Builder) (Object) ensureSingleFieldBuilder().getBuilder(), registry);
                                this.bitField = 1;
                                continue;
                            }
                            if (super.parseUnknownField(streamReader, registry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The exception is replaced by the IOException it wraps, or left as it is
                        // when it wraps none.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public final void mergeValue(ValueMessage value) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleFieldBuilder;
        int i = this.bitField;
        if (singleFieldBuilderV3 == null) {
            if (i == 1) {
                ValueMessage current = this.singleValue;
                ValueMessage defaultInstance = ValueMessage.DEFAULT_INSTANCE;
                // An existing non-default value is merged field by field with the incoming one; a
                // default or absent value is simply replaced.
                if (current != defaultInstance) {
                    OneofValueBuilder2 merged = new OneofValueBuilder2();
                    merged.mergeValueMessage(current);
                    merged.mergeValueMessage(value);
                    this.singleValue = merged.buildPartial();
                } else {
                    this.singleValue = value;
                }
            } else {
                this.singleValue = value;
            }
            onChanged();
        } else if (i == 1) {
            // With a nested builder, the incoming value is merged when one is present and replaces
            // the builder's message otherwise.
            singleFieldBuilderV3.mergeFrom(value);
        } else {
            singleFieldBuilderV3.setMessage(value);
        }
        this.bitField = 1;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(SingleValueMessage.class);
    }

    @Override
    public SingleValueMessage getDefaultInstanceForType() {
        return SingleValueMessage.DEFAULT_INSTANCE;
    }

    @Override
    public SingleValueMessage build() {
        // build adds no initialization check on top of buildPartial.
        return buildPartial();
    }

    @Override
    public SingleMessageBuilder5 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
