/*
 * Protobuf parser that builds a StringFields message from a stream through a fresh
 * StringFieldsBuilder. Any failure becomes an InvalidProtocolBufferException, thrown undeclared
 * through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class RequestParser extends AbstractParser {
    @Override
    public final Object readMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            StringFields defaultInstance = StringFields.defaultInstance;
            // getClass works as a null check on the default instance.
            defaultInstance.getClass();
            StringFieldsBuilder builder = new StringFieldsBuilder();
            try {
                // keeps the catch of the checked parse exception legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial message is built before each rethrow; an exception from build
                // replaces the parse error.
                builder.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                // Missing required fields become a parse exception, so callers handle one
                // exception type.
                InvalidProtocolBufferException parseException2 = e2.asInvalidProtocolBufferException();
                builder.build();
                throw parseException2;
            } catch (IOException e3) {
                // I/O failures are wrapped, and the wrapper keeps the original message and cause.
                InvalidProtocolBufferException parseException22 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.build();
                throw parseException22;
            }
            return builder.build();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
