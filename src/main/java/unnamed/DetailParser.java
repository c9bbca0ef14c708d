/*
 * Protobuf parser that fills a new EventMessageBuilder from the coded input stream and returns its
 * buildResult. Every read failure reaches the caller as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class DetailParser extends AbstractParser {
    /**
     * Every failure path still calls buildResult before throwing. IOException is wrapped in
     * InvalidProtocolBufferException, keeping its message and cause.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Object obj = EmptyMessage4.defaultInstance;
        EventMessageBuilder builder = new EventMessageBuilder();
        try {
            builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildResult();
            throw e;
        } catch (UninitializedMessageException e) {
            // An uninitialized message is converted with its own asInvalidProtocolBufferException,
            // so callers see a single exception type.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildResult();
            throw exception;
        } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildResult();
            throw exception;
        }
        // Reached only when the merge completed; the result is returned as Object because the
        // parser extends AbstractParser without a type argument.
        return builder.buildResult();
    }
}
