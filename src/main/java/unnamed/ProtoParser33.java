/*
 * Parses MessageBuilder34 messages from a coded input stream and returns the buildPartial result
 * without checking that the message is initialized. Read errors reach the caller as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser33 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            MessageBuilder34 builder = new MessageBuilder34();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw ex;
            } catch (IOException e) {
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw ex;
            }
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts the throw
        // and the throwable passes through unchanged.
        throw (T) thrown;
    }
}
