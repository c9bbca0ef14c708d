/*
 * Parses a message by feeding the stream into a fresh NamesBuilder and returning its built result.
 * On a read failure the builder is still built before an InvalidProtocolBufferException is thrown:
 * parse errors pass through, uninitialized-message errors are converted, and other IOExceptions
 * are wrapped keeping their message and cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser31 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Object obj = Defaults.DEFAULT_INSTANCE;
        NamesBuilder builder = new NamesBuilder();
        try {
            builder.readFields(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException parseException2) {
            builder.buildMessage();
            throw parseException2;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw converted;
        } catch (IOException e) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildMessage();
            throw parseException;
        }
        return builder.buildMessage();
    }
}
