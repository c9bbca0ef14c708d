/*
 * Protobuf parser that merges the stream into a fresh ConfigMessageBuilder and returns the
 * builder's buildPartial result. Any failure during the merge is rethrown from a method with no
 * throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser49
        extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite registry) {
        try {
            // Reading the static field makes sure the ConfigMessage8 class is initialised before
            // the builder is created.
            ConfigMessage8.DEFAULT_INSTANCE.getClass();
            ConfigMessageBuilder builder = new ConfigMessageBuilder();
            try {
                // Every failure becomes a InvalidProtocolBufferException after a partial build. IOExceptions keep
                // their message and cause.
                builder.mergeFrom(codedInputStream, registry);
            }
            catch (InvalidProtocolBufferException parseException) {
                builder.buildPartial();
                throw parseException;
            }
            catch (UninitializedMessageException uninitializedException) {
                // UninitializedMessageException is unchecked; asInvalidProtocolBufferException
                // turns it into the same checked type that the other branches throw.
                InvalidProtocolBufferException parseException = uninitializedException.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            }
            catch (IOException iOException) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(iOException.getMessage(), iOException);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        }
        catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so a checked InvalidProtocolBufferException escapes a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the compiler accepts the checked
     * throwable. The RuntimeException return type only lets the caller write "throw" and is never
     * actually produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
