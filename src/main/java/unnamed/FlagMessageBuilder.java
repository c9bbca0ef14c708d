/*
 * Protocol buffer builder for a message with one boolean field. readFields merges fields from a
 * coded stream into the builder; buildMessage creates a FlagMessage from the builder's current
 * state and marks the builder as built.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class FlagMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    public boolean enabled;

    public final FlagMessage buildMessage() {
        FlagMessage newMessage = new FlagMessage(this);
        this.onBuilt();
        return newMessage;
    }

    public final void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException when the registry is null.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // A tag of 0 marks end of input and stops the loop, as does any unknown
                        // field the base parser declines.
                        if (tag != 0) {
                            // Field 1, varint
                            if (tag == 8) {
                                this.enabled = input.readBool();
                                continue;
                            }
                            // Unknown fields are handed to the base builder; a false return ends
                            // reading.
                            if (super.parseUnknownField(input, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException exception) {
                        throw exception.unwrapIOException();
                    }
                } catch (Throwable error) {
                    // onChanged still runs when parsing fails partway, so fields merged before the
                    // failure are reported.
                    this.onChanged();
                    throw error;
                }
            }
            this.onChanged();
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions such as IOException unchanged without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The generic cast erases to Throwable, letting any exception escape as unchecked; the return
     * type only allows the throw sneakyThrow(...) form at call sites.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
