/*
 * Builder for a message with one string; mergeFrom reads it from field 1 and build wraps it in a
 * StringValueMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringValueMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public StringValueMessage build() {
        StringValueMessage result = new StringValueMessage(this);
        onBuilt();
        return result;
    }

    public void mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        extensionRegistry.getClass();
        try {
            boolean done = false;
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag != 10) {
                            // Unknown tags are kept; a false result from parseUnknownField stops
                            // the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 10 is field 1, length-delimited, and invalid UTF-8 fails here;
                            // setting valueKind to 1 records that a value is present, and a later
                            // tag 10 replaces it.
                            String value = input.readStringRequireUtf8();
                            this.valueKind = 1;
                            this.value = value;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Called in finally, so a failed merge still reports the change for whatever was read.
            onChanged();
        }
    }

    /**
     * 0 means no value has been read yet; value stays null until then.
     */
    public int valueKind = 0;
    public String value;
}
