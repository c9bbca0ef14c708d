/*
 * Protocol buffer builder for a message with a string name and an unsigned 64-bit timestamp.
 * readFrom merges wire data into the two fields, and buildTimestamp turns the builder into a
 * NamedTimestamp.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NamedTimestampBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public long timestamp_;
    public String name_ = "";

    public final NamedTimestamp buildTimestamp() {
        NamedTimestamp namedTimestamp = new NamedTimestamp(this);
        onBuilt();
        return namedTimestamp;
    }

    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Calling getClass makes a null registry fail here with NullPointerException.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10 is field 1 as length-delimited data and tag 16 is field 2 as a
                        // varint. Tag 0 means the input is exhausted.
                        if (tag == 10) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.timestamp_ = input.readUInt64();
                        } else if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // onChanged also runs on failure, so fields merged before the error are still
                // reported as changed.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }
}
