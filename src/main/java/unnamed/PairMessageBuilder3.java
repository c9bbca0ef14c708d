/*
 * A protobuf builder for a message with two string fields, which are set directly or read from a
 * stream and then turned into an ImageMessage by buildPartial. readFrom reads tags until the input
 * ends or the base builder refuses a tag, and any field other than the two known ones goes to
 * parseUnknownField. Both strings start empty.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PairMessageBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String primaryValue = "";
    public String secondaryValue = "";

    public final ImageMessage buildPartial() {
        ImageMessage message = new ImageMessage(this);
        // onBuilt runs after the message is created from this builder's current fields.
        this.onBuilt();
        return message;
    }

    public final void readFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            // A null registry fails here with NullPointerException before any bytes are read.
            registry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    // A tag is field number shifted left by 3 plus wire type: 10 is field 1 and 18
                    // is field 2, both length-delimited (1<<3|2, 2<<3|2); 0 means end of input.
                    int tag = stream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            primaryValue = stream.readStringRequireUtf8();
                            break;
                        case 18:
                            secondaryValue = stream.readStringRequireUtf8();
                            break;
                        default:
                            // A false result, such as for an end-group tag, ends parsing without
                            // consuming more fields.
                            if (!super.parseUnknownField(stream, registry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // If the protobuf exception wraps an IOException, that one is thrown instead.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even when parsing fails, so fields read before the error are
                // reported as changed.
                this.onChanged();
            }
        } catch (Throwable thrown) {
            // Lets a checked IOException leave readFrom, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
