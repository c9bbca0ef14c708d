/*
 * A protobuf parser that creates a new PacketMessageBuilder, merges the input into it and returns
 * the built PacketMessage. On a parse failure it still builds the builder, then rethrows.
 * UninitializedMessageException and plain IOException are both turned into
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PacketParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) PacketMessage.DEFAULT_INSTANCE).getClass();
            PacketMessageBuilder builder;
            builder = new PacketMessageBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The builder is built even on failure; that result is discarded and the original
                // exception is rethrown.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // A message missing required fields is converted into the InvalidProtocolBufferException it
                // carries.
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw parseException;
            } catch (IOException e) {
                // Keeps the IOException's message and passes it as the cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildMessage();
                throw parseException;
            }

            return builder.buildMessage();
        } catch (Throwable undeclared) {
            // Rethrows any checked exception undeclared, through sneakyThrow's erased cast.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
