/*
 * Protobuf builder for ValueMessage3 with one string field, value. The field starts empty and
 * mergeFromStream fills it from field 1 on the wire. buildMessage constructs the message from this
 * builder, then calls onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ValueMessageBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String value = "";

    public final ValueMessage3 buildMessage() {
        ValueMessage3 result = new ValueMessage3(this);
        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensions) {
        try {
            // A null registry fails here with NullPointerException.
            extensions.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = stream.readTag();
                        // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10. Tag 0 marks the
                        // end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            // Unknown fields are kept; a false return means an end-group tag was
                            // read, which stops the loop.
                            if (!super.parseUnknownField(stream, extensions, tag)) {
                                done = true;
                            }
                        } else {
                            // A later occurrence replaces an earlier one; invalid UTF-8 throws
                            // InvalidProtocolBufferException.
                            value = stream.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Surfaces the underlying IOException when one caused the parse error.
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Change notification runs even if parsing stopped partway.
                onChanged();
            }
        } catch (Throwable thrown) {
            // The throwable leaves unchecked with its original type, because the signature
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
