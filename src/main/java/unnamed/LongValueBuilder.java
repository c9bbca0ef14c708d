/*
 * Builds a protobuf message that carries a single unsigned 64-bit value. mergeFromStream reads
 * field 1 from a coded stream into value, and buildEventDefaults constructs an EventDefaults from
 * this builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class LongValueBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public long value;

    public final EventDefaults buildEventDefaults() {
        EventDefaults result = new EventDefaults(this);
        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tag 0 marks the end of input. Tag 8 is field 1 with the varint wire type,
                    // since (1 << 3) | 0 = 8.
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 8) {
                        // Other tags go to unknown-field handling, and a false return stops the
                        // loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        value = input.readUInt64();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so change listeners are still notified.
                onChanged();
            }
        }
    }
}
