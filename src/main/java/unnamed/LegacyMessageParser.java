/*
 * Parses a message from a protobuf stream by merging it into a fresh ListAndMapBuilder and
 * building the result. Each failure path still calls buildMessage on the builder and then throws
 * an InvalidProtocolBufferException. Uninitialized messages are converted and other I/O errors are
 * wrapped. The generic rethrow helper lets checked exceptions escape a method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class LegacyMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Touching ListAndMapMessage's default instance initializes that class before parsing;
            // getClass throws if the field is null.
            ListAndMapMessage.DEFAULT_INSTANCE.getClass();
            ListAndMapBuilder listAndMapBuilder = new ListAndMapBuilder();
            try {
                // Never taken; it exists so the try block can throw the checked
                // InvalidProtocolBufferException that the first catch names.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                listAndMapBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial result from buildMessage is discarded; only the caught exception
                // leaves the method.
                listAndMapBuilder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                // An uninitialized message is reported as the InvalidProtocolBufferException returned by a().
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                listAndMapBuilder.buildMessage();
                throw parseException;
            } catch (IOException e3) {
                // Other I/O failures become an InvalidProtocolBufferException with the same
                // message and the failure as its cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                listAndMapBuilder.buildMessage();
                throw parseException;
            }
            return listAndMapBuilder.buildMessage();
        } catch (Throwable undeclared) {
            // Rethrows whatever was caught without wrapping it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sneaky throw: the compiler infers T as RuntimeException, and erasure makes the cast a no-op,
     * so checked throwables pass through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
