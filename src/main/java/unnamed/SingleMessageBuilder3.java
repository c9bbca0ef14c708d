package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Protobuf builder for LabeledMessage, which carries a string label and a nested ValueMessage. The
 * value stays in the plain field until getValueFieldBuilder moves it into a SingleFieldBuilderV3.
 * Parsing from a stream fills both fields, and buildPartial creates the message and marks the
 * builder built.
 */
public final class SingleMessageBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Empty string is the proto3 default, so a label that was never read stays empty rather than
     * null.
     */
    public String label = "";
    public ValueMessage value;
    public SingleFieldBuilderV3 valueFieldBuilder;

    public final LabeledMessage buildPartial() {
        LabeledMessage labeledMessage = new LabeledMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueFieldBuilder;
        if (singleFieldBuilderV3 != null) {
            ValueMessage built = (ValueMessage) singleFieldBuilderV3.build();
        }
        onBuilt();
        return labeledMessage;
    }

    /**
     * Never returns null: with neither a builder nor a stored value it returns the default
     * instance.
     */
    public final ValueMessage getValue() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueFieldBuilder;
        if (singleFieldBuilderV3 == null) {
            ValueMessage current = this.value;
            return current == null ? ValueMessage.DEFAULT_INSTANCE : current;
        }
        return (ValueMessage) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.valueFieldBuilder == null) {
            // From here the field builder owns the value and the plain field is cleared, so reads
            // must go through getValue.
            this.valueFieldBuilder = new SingleFieldBuilderV3(getValue(), getParentForChildren(), isClean());
            this.value = null;
        }
        return this.valueFieldBuilder;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            registry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a
                            // zero tag ends the input.
                            if (tag == 10) {
                                stream.readMessage((BuilderBase) (Object) getValueFieldBuilder().getBuilder(), registry);
                                continue;
                            }
                            if (tag == 18) {
                                // Bytes that are not valid UTF-8 are rejected with a parsing
                                // exception instead of being stored as the label.
                                this.label = stream.readStringRequireUtf8();
                                continue;
                            }
                            if (super.parseUnknownField(stream, registry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (MessageReadException readException) {
                        throw readException.asIoException();
                    }
                } catch (Throwable failure) {
                    // Notifies listeners even on failure, because fields read before the error
                    // have already changed the builder.
                    onChanged();
                    throw failure;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
