package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Returns whatever was parsed, without checking required fields. Every failure reaches the caller
 * as InvalidProtocolException, and an IOException is kept as its cause.
 */
public final class MessageParser20 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolException
    {
        ParsedMessage.defaultInstance.getClass();
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        try
        {
            builder.mergeFrom(codedInputStream, extensionRegistry);
        }
        catch (InvalidProtocolException e)
        {
            builder.buildPartial();
            throw e;
        }
        catch (UninitializedMessageException e)
        {
            InvalidProtocolException exception = e.a();
            builder.buildPartial();
            throw exception;
        }
        catch (IOException e)
        {
            InvalidProtocolException exception = new InvalidProtocolException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
