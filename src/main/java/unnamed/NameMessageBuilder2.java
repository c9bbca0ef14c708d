/*
 * Protobuf builder for NameMessage with a single string field, number 1. mergeFromStream reads
 * tags until end of input or an end-group tag and sets name from each field-1 record. Every other
 * field goes to the base builder's unknown-field handling. It calls onChanged on exit whether
 * reading ended normally or failed.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NameMessageBuilder2 extends
        GeneratedMessageV3.Builder<NameMessageBuilder2> implements MessageOrBuilder {
    public String name = "";

    public final NameMessage buildMessage() {
        final NameMessage result = new NameMessage(this);
        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Forces a NullPointerException for a null registry before anything is read.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1×8+2); a later occurrence replaces
                        // an earlier one, and bytes that are not valid UTF-8 raise
                        // InvalidProtocolBufferException.
                        case 10: {
                            name = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    } // switch (tag)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Signals the change even on failure, since name may already have been set.
                onChanged();
                throw e;
            }
        } // while (!done)
        onChanged();
    }
}
