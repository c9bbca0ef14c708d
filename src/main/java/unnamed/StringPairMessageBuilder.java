/*
 * A protobuf builder with two string fields. readFrom fills it from a CodedInputStream, and
 * buildMessage turns it into a DefaultInstance4. readFrom loops over tags: field 1 goes to first,
 * field 2 goes to second, and other fields go to the unknown-field parser. The loop stops at tag 0
 * or at a field that parser declines. Both fields start as empty strings.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringPairMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String first = "";
    public String second = "";

    public final DefaultInstance4 buildMessage() {
        // The message is constructed from this builder, and onBuilt is called only after that.
        DefaultInstance4 defaultInstance4 = new DefaultInstance4(this);
        onBuilt();
        return defaultInstance4;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // A null registry fails at once with NullPointerException, before any tag is read.
            if (extensionRegistryLite == null) {
                throw null;
            }
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is (1 << 3) | 2, field 1 length-delimited, and tag 18 is (2
                            // << 3) | 2, field 2. A field 1 or 2 sent with another wire type has a
                            // different tag and goes to parseUnknownField. readStringRequireUtf8
                            // rejects invalid UTF-8.
                            if (tag == 10) {
                                this.first = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                this.second = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // When the parse exception wraps an IOException, unwrapIOException gives
                        // back that IOException to be thrown.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on failure as well as on success. Values read before an error
                    // stay in the builder, and the change is still reported.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
