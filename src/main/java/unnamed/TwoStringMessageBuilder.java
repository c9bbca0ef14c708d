/*
 * Protobuf builder for a message with two string fields. mergeFromStream fills the fields from a
 * CodedInputStream, and buildMessage builds a TwoStringMessage from the builder and then calls
 * onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TwoStringMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    /**
     * Both fields default to the empty string when the stream omits them.
     */
    public String fieldOne = "";
    public String fieldTwo = "";

    public TwoStringMessage buildMessage() {
        TwoStringMessage message = new TwoStringMessage(this);

        onBuilt();

        return message;
    }

    public void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException for a null registry before any bytes are read.
            extensionRegistry.getClass();

            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = stream.readTag();

                        // Tag 0 marks the end of input.
                        if (tag == 0) {
                            done = true;

                            continue;
                        }

                        // tags 10 and 18 are the length-delimited fields 1 and 2
                        if (tag == 10) {
                            // A repeated field overwrites the earlier value. A string that is not
                            // valid UTF-8 fails the parse.
                            fieldOne = stream.readStringRequireUtf8();
                        } else if (tag == 18) {
                            fieldTwo = stream.readStringRequireUtf8();
                        } else {
                            // Unknown fields go to the superclass; a false return ends the loop.
                            boolean parsed = super.parseUnknownField(stream, extensionRegistry, tag);

                            done = !parsed;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs even when parsing fails, so fields read before the error stay
                    // set.
                    onChanged();
                    throw e;
                }
            }

            onChanged();
        } catch (Throwable e) {
            // Rethrows any throwable, checked or not, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
