/*
 * Protocol buffer builder for a wrapper around one nested message in field 1, parsed from wire
 * data by mergeFromStream and turned into a WrapperMessage by buildResult. The nested value is
 * kept as a plain message until getMessageBuilder is first called, which moves it into a
 * SingleFieldBuilderV3 and clears the plain field; getMessage reads whichever form is present.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SingleMessageBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public WrappedMessage message;
    public SingleFieldBuilderV3 messageBuilder;

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            input.readMessage((LiteBuilder) (Object) getMessageBuilder().getBuilder(), extensionRegistryLite);
                        } else if (!this.parseUnknownField(input, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    this.onChanged();
                    throw t;
                }
            }

            this.onChanged();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final WrappedMessage getMessage() {
        SingleFieldBuilderV3 msg = this.messageBuilder;
        WrappedMessage result;
        // With neither form set, the default instance is returned rather than null.
        if (msg == null) {
            WrappedMessage current = this.message;
            if (current != null) {
                result = current;
            } else {
                result = WrappedMessage.DEFAULT_INSTANCE;
            }
        } else {
            result = (WrappedMessage) msg.getMessage();
        }

        return result;
    }

    public final SingleFieldBuilderV3 getMessageBuilder() {
        SingleFieldBuilderV3 result = this.messageBuilder;
        if (result == null) {
            // The new builder starts from the current value and is tied to this builder's parent
            // hook and clean flag; clearing message afterwards leaves it as the only copy.
            result = new SingleFieldBuilderV3(this.getMessage(), this.getParentForChildren(), this.isClean());
            this.messageBuilder = result;
            this.message = null;
        }

        return result;
    }

    public final WrapperMessage buildResult() {
        WrapperMessage result = new WrapperMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3Var = this.messageBuilder;
        if (singleFieldBuilderV3Var != null) {
            WrappedMessage built = (WrappedMessage) singleFieldBuilderV3Var.build();
        }

        this.onBuilt();
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
