/*
 * Protobuf parser that merges a coded stream into a new builder and returns the partially built
 * message, without enforcing required fields. Each failure path calls buildPartial before
 * rethrowing, and plain I/O errors are wrapped as InvalidProtocolBufferException. The outer catch
 * rethrows any throwable unchanged through sneakyThrow, so checked exceptions can leave a method
 * that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser37 extends AbstractParser {

    @Override 
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial result is built but dropped, and the original parse error
                // propagates.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                // The exception returned by e.asInvalidProtocolBufferException() is thrown in place of the original.
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                // The wrapper keeps the I/O exception's message and keeps the exception itself as
                // its cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw parseException;
            }
            // A partial build means missing required fields do not cause a failure here.
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
