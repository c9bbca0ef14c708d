/*
 * Protobuf builder for a message with one string field. readFrom reads field 1 into value, keeping
 * the last occurrence, and passes every other field to the base builder's unknown-field handling.
 * build copies value into a new StringValueMessage. Exceptions leave through an unchecked rethrow
 * after onChanged has run.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringValueBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    
    public String value = "";
    
    public final StringValueMessage build() {
        final StringValueMessage result = new StringValueMessage(this);
        // Copies the current string explicitly, so later reassignments of the builder's value do
        // not reach this message.
        result.value = this.value;
        this.onBuilt();
        return result;
    }
    
    public final void readFrom(CodedInputStream input, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException when the registry is null, before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        final int tag = input.readTag();
                        if (tag != 0) {
                            // field 1, length-delimited
                            if (tag == 10) {
                                // Later occurrences of field 1 overwrite earlier ones.
                                this.value = input.readStringRequireUtf8();
                                continue;
                            }
                            // A false return, as for an end-group tag, ends the loop just as tag 0
                            // does.
                            if (super.parseUnknownField(input, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException ex) {
                        throw ex.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Marks the builder changed even on failure, keeping anything already merged.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    /**
     * The erased type parameter lets a checked IOException escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }
}
