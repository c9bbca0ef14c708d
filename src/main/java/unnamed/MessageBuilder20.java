/*
 * Protobuf builder for a message with a single boolean field. It is filled by reading the wire
 * format, and build turns it into an EnabledMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder20 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public boolean enabled_;

    public final void internalMergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // A tag of 0 marks the end of input and ends the loop.
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint wire type (1 shifted left three, plus
                            // 0), which carries the enabled flag. Other tags are kept as unknown
                            // fields.
                            if (tag == 8) {
                                this.enabled_ = codedInputStream.readBool();
                                continue;
                            }
                            // A false result means an end-group tag, which also stops parsing.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Listeners are notified even when parsing fails, so the fields read before
                    // the error are still reported as a change.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final EnabledMessage build() {
        EnabledMessage message = new EnabledMessage(this);
        onBuilt();
        return message;
    }

    /**
     * Throws any throwable unchecked, which lets IO errors leave a method that has no throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
