/*
 * Protobuf builder for ConfigMessage6, whose single message field 1 is held in one of two places.
 * Before editing it is a plain SixthMessage in message; after getMessageFieldBuilder runs it lives
 * in the nested builder messageBuilder. getMessageFieldBuilder moves the value into the nested
 * builder and clears message, so only one holder is active at a time, and getMessage reads
 * whichever holder that is. mergeFromStream parses wire data into the nested builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessageBuilder6 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public SixthMessage message;
    public SingleFieldBuilderV3 messageBuilder;

    /**
     * ConfigMessage6 is constructed from this builder. When a nested builder exists, its build is
     * also invoked before onBuilt.
     */
    public final ConfigMessage6 buildMessage() {
        ConfigMessage6 result = new ConfigMessage6(this);
        SingleFieldBuilderV3 builder = messageBuilder;
        if (builder != null) {
            SixthMessage built = (SixthMessage) builder.build();
        }
        onBuilt();
        return result;
    }

    public final SixthMessage getMessage() {
        SingleFieldBuilderV3 builder = messageBuilder;
        if (builder == null) {
            SixthMessage defaultInstance = message;
            // With neither holder set, the field reads as the default instance, never null.
            return defaultInstance == null ? SixthMessage.DEFAULT_INSTANCE : defaultInstance;
        }

        return (SixthMessage) builder.getMessage();
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        if (messageBuilder == null) {
            // The nested builder is seeded from getMessage before message is cleared, so the
            // current value carries over. isClean decides whether the nested builder starts clean.
            messageBuilder = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            message = null;
        }
        return messageBuilder;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensions) {
        try {
            // A null registry fails here with NullPointerException, before any bytes are read.
            extensions.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = stream.readTag();
                        // Tag 0 marks the end of input. Tag 10 is field 1 with wire type 2
                        // (length-delimited): (1 << 3) | 2 = 10.
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            // Unknown fields are kept. parseUnknownField returns false on an
                            // end-group tag, which stops the loop.
                            if (!super.parseUnknownField(stream, extensions, tag)) {
                                done = true;
                            }
                        } else {
                            // The data merges into the nested builder, so a repeated field 1
                            // merges into the earlier value instead of replacing it.
                            stream.readMessage((a6) getMessageFieldBuilder().getBuilder(), extensions);
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing fails, so fields that were already merged are still
                // reported as changed.
                onChanged();
            }
        } catch (Throwable thrown) {
            // Any caught throwable, IOException included, leaves unchecked with its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
