/*
 * Protobuf parser that builds a message by merging input into a fresh ParsedBuilder and returning
 * builder.buildMessage(). Each failure leaves as an InvalidProtocolBufferException: a protobuf
 * exception is rethrown as is, an uninitialized-message error is converted, and any other
 * IOException is wrapped. Each failure branch still calls buildMessage before throwing.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser67 extends AbstractParser {

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            ParserDefaults defaults = ParserDefaults.INSTANCE;
            // getClass() throws a NullPointerException if the shared defaults instance is null.
            defaults.getClass();
            ParsedBuilder builder = new ParsedBuilder();
            try {
                // Lets the checked catch clauses below compile.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFields(input, registry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // The uninitialized-message error is converted into the exception type that parse
                // callers expect.
                InvalidProtocolBufferException e2 = e.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw e2;
            } catch (IOException e) {
                // Other I/O failures are wrapped, keeping the original message and cause.
                InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildMessage();
                throw e2;
            }
            return builder.buildMessage();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows checked exceptions without declaring them; the erased cast leaves the exception
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
