/*
 * AbstractParser that creates a fresh Metadata, merges the stream into it and returns its built
 * form. IOException and UninitializedMessageException are converted into
 * InvalidProtocolBufferException on the way out.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser54 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) RequestMessage.DEFAULT_INSTANCE).getClass();
            final Metadata request = new Metadata();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                request.parseFrom(codedInputStream, extensionRegistry);
            }
            catch (final InvalidProtocolBufferException exception) {
                // Each failure path calls build() on the partly read message before rethrowing;
                // the built value is not attached to the exception.
                request.build();
                throw exception;
            }
            catch (final UninitializedMessageException ex) {
                // A missing required field surfaces as an InvalidProtocolBufferException, so
                // callers handle one exception type.
                final InvalidProtocolBufferException exception = ex.asInvalidProtocolBufferException();
                request.build();
                throw exception;
            }
            catch (final IOException ex2) {
                // Plain IO failures are wrapped with their original message and cause.
                final InvalidProtocolBufferException exception2 = new InvalidProtocolBufferException(ex2.getMessage(), ex2);
                request.build();
                throw exception2;
            }
            return request.build();
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked InvalidProtocolBufferException escape a method that
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
