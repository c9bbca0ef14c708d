/*
 * Builds a message type that declares no fields: build wraps the builder in a new EmptyMessage8,
 * and mergeFrom keeps every field it reads as an unknown field. Exceptions, checked ones included,
 * leave mergeFrom as they are, except that an InvalidProtocolBufferException is replaced by the
 * IOException it wraps when there is one.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EmptyMessageBuilder
extends GeneratedMessageV3.Builder
implements MessageOrBuilder {
    public final EmptyMessage8 build() {
        EmptyMessage8 emptyMessage8 = new EmptyMessage8(this);
        this.onBuilt();
        return emptyMessage8;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Objects.requireNonNull(extensionRegistryLite);
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input, and a false result from parseUnknownField
                        // also ends the loop.
                        if (tag != 0 && super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException parseException) {
                        throw parseException.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // Notifies listeners of the unknown fields merged before the failure, then
                    // rethrows.
                    this.onChanged();
                    throw throwable;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
