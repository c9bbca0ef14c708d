/*
 * Protobuf builder for a message with a single string field, name, carried as field number 1.
 * mergeFields reads wire-format tags from a CodedInputStream into name_, and build copies the
 * current value into a new NameMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NameMessageBuilder extends
        GeneratedMessageV3.Builder<NameMessageBuilder> implements
        MessageOrBuilder {

    public String name_ = "";

    public final NameMessage build() {
        NameMessage result = new NameMessage(this);
        result.name = name_;
        // onBuilt runs only after the name has been copied into the result.
        onBuilt();
        return result;
    }

    public final void mergeFields(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of input.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with length-delimited wire type: (1 << 3) | 2 = 10.
                    case 10: {
                        // Invalid UTF-8 makes this read throw; if the field repeats, the last
                        // value wins.
                        name_ = input.readStringRequireUtf8();
                        break;
                    } // case 10
                    default: {
                        // Unknown fields go to the parent; a false result ends the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    } // default:
                } // switch (tag)
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when one caused the parse error.
            throw e.unwrapIOException();
        } finally {
            // onChanged runs even when parsing fails, so a partly read name_ still counts as a
            // change.
            onChanged();
        } // finally
    }

}
