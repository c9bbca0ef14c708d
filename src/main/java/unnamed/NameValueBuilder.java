/*
 * Builder for NameValueMessage with two string fields; mergeFrom fills them from protobuf wire
 * data, and build copies the builder into a new message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NameValueBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String name_ = "";
    public String value_ = "";

    public final NameValueMessage build() {
        NameValueMessage message = new NameValueMessage(this);
        onBuilt();
        return message;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 18 is field
                            // 2 the same way; a repeated field overwrites the earlier value.
                            if (tag == 10) {
                                // readStringRequireUtf8 fails on invalid UTF-8, which ends the
                                // merge with an exception.
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            } else if (tag == 18) {
                                this.value_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            } else if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Fields already read stay set when parsing fails; onChanged is still called
                    // before the exception propagates.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
