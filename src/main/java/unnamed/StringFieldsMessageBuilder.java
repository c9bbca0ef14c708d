/*
 * Protobuf builder with four fields; mergeFrom fills them from the wire and build turns them into
 * a DefaultMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringFieldsMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public DefaultMessage build() {
        DefaultMessage result = new DefaultMessage(this);
        // After construction, the builder's title is also assigned straight to the result.
        result.title = this.title;
        onBuilt();
        return result;
    }

    public void mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails with NullPointerException for a null registry before anything is read.
        extensionRegistry.getClass();
        try {
            boolean done = false;
            // Reads tagged fields until the end of input or an unparsable unknown field.
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // A tag is the field number times eight plus the wire type: 10 is field 1
                        // (string name), 16 is field 2 (varint priority), 26 is field 3 (summary)
                        // and 34 is field 4 (title). A repeated tag overwrites the earlier value.
                        if (tag != 10) {
                            if (tag != 16) {
                                if (tag != 26) {
                                    if (tag == 34) {
                                        this.title = input.readStringRequireUtf8();
                                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.summary = input.readStringRequireUtf8();
                                }
                            } else {
                                this.priority = input.readInt32();
                            }
                        } else {
                            this.name = input.readStringRequireUtf8();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the parse error wraps one, and
                    // otherwise the parse error itself.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when reading fails, so fields already read stay in the builder and the
            // change is still reported.
            onChanged();
        }
    }

    public String title = "";
    public String name = "";
    public String summary = "";
    public int priority;
}
