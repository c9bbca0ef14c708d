/*
 * Parses one ParsedMessage from a CodedInputStream by merging into a new ParsedMessageBuilder and
 * returning its partial build. On each failure the builder is still partially built before the
 * exception leaves.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Returns whatever was parsed, without checking required fields. Every failure reaches the caller
 * as InvalidProtocolBufferException, and an IOException is kept as its cause.
 */
public final class MessageParser20 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        // Dereferences the default instance first, so a null one fails with NullPointerException
        // before any input is read.
        ParsedMessage.defaultInstance.getClass();
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        try
        {
            builder.mergeFrom(codedInputStream, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
            // The partial build result is dropped here; the exception is rethrown as caught.
            builder.buildPartial();
            throw e;
        }
        catch (UninitializedMessageException e)
        {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
        }
        catch (IOException e)
        {
            // The IOException's message is reused for the wrapper.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
