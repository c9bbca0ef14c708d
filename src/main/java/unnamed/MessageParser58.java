/*
 * Protocol buffer parser that fills a new ParsedMessageBuilder from the stream and returns the
 * built message. Each failure path still builds from what was read before rethrowing: parse errors
 * pass through, UninitializedMessageException becomes InvalidProtocolBufferException, and other
 * IOExceptions are wrapped with their message. sneakyThrow lets these checked exceptions leave a
 * method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser58 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.readFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw parseException;
            } catch (IOException e3) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildMessage();
                throw parseException;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including the checked
            // InvalidProtocolBufferException.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
