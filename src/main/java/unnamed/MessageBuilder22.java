/*
 * Protobuf builder for a message with a string field (number 1), a nested message field (number 2)
 * and a bool field (number 3). The nested message lives in message until getMessageFieldBuilder is
 * called, and in messageFieldBuilder after that; getMessage reads whichever is active.
 * mergeFromStream parses wire-format tags into these fields and calls onChanged when it stops,
 * whether it ends normally or by an exception.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Protobuf builder holding a string field, a nested message field and a boolean flag.
 */
public final class MessageBuilder22 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Null until getMessageFieldBuilder creates it; from then on it owns the nested message and
     * message is cleared.
     */
    public SingleFieldBuilderV3 messageFieldBuilder;
    public boolean flag ;
    /**
     * Read only while messageFieldBuilder is null, and a null value reads as
     * DefaultInstanceHolder.DEFAULT_INSTANCE.
     */
    public DefaultInstanceHolder message;
    public String stringValue;

    public MessageBuilder22() {
        this.stringValue = "";
    }

    /**
     * Builds the message from this builder and then calls {@link #onBuilt()}.
     */
    public final BuiltMessage buildPartial() {
        BuiltMessage message = new BuiltMessage(this);
        SingleFieldBuilderV3 builder = this.messageFieldBuilder;
        if (builder != null) {
            DefaultInstanceHolder built = (DefaultInstanceHolder) builder.build();
        }
        this.onBuilt();
        return message;
    }

    public final DefaultInstanceHolder getMessage() {
        SingleFieldBuilderV3 builder = this.messageFieldBuilder;
        if (builder == null) {
            DefaultInstanceHolder current = this.message;
            if (current == null) {
                current = DefaultInstanceHolder.DEFAULT_INSTANCE;
            }

            return current;
        } else {
            return (DefaultInstanceHolder) builder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        SingleFieldBuilderV3 builder = this.messageFieldBuilder;
        if (builder == null) {
            // Seeds the new builder with the current message or the default instance, then clears
            // message so the value is held in one place only.
            builder = new SingleFieldBuilderV3(this.getMessage(), this.getParentForChildren(), this.isClean());
            this.messageFieldBuilder = builder;
            this.message = null;
        }

        return builder;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass acts as a null check, so a null registry throws before any input is read.
            extensionRegistry.getClass();

            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Each tag combines a field number and a wire type: 10 is field 1
                        // length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint,
                        // and 0 means end of input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.stringValue = input.readStringRequireUtf8();
                                break;
                            case 18:
                                // The nested message is merged into the field builder's builder,
                                // which is created if needed, so repeated occurrences merge
                                // instead of replacing each other.
                                input.readMessage((MergableMessage) (Object) this.getMessageFieldBuilder().getBuilder(), extensionRegistry);
                                break;
                            case 24:
                                this.flag = input.readBool();
                                break;
                            default:
                                // parseUnknownField returning false stops the loop, for example on
                                // an end-group tag.
                                boolean parsed = super.parseUnknownField(input, extensionRegistry, tag);
                                if (!parsed) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // unwrapIOException rethrows the underlying IOException when one caused
                        // the parse error.
                        throw exception.unwrapIOException();
                    }
                } catch (Throwable failure) {
                    // onChanged runs even on failure, so listeners see the fields already merged
                    // before the error.
                    this.onChanged();
                    throw failure;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, including checked exceptions, without declaring it, because T is
     * inferred as an unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
