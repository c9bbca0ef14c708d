/*
 * Builds a ConfigProto and merges it from protobuf wire data. The message declares no known
 * fields, so readFrom passes every tag to the unknown-field handling until the input ends.
 * buildMessage wraps the builder's state into a new message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigProtoBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public final ConfigProto buildMessage() {
        ConfigProto configProto = new ConfigProto(this);
        onBuilt();
        return configProto;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Fails at once with a NullPointerException when no registry is given.
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // A tag of 0 means the input has ended, and parseUnknownField returns
                        // false for an end-group tag, so either case stops the loop.
                        if (tag != 0 && super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged also runs on failure, so listeners are told about fields merged
                    // before the error.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Throws any Throwable unchecked: the unchecked cast to T lets checked exceptions such as
     * IOException leave methods that don't declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
