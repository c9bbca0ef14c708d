/*
 * Reads one message from a coded stream into a builder from MzeDefaults.FACTORY and returns it
 * without a required-field check. Parse errors, uninitialized-message errors and other
 * IOExceptions all reach the caller as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MzeMessageParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        // Parsing merges into whatever create returns, not into a builder constructed here.
        MzeBuilder builder = MzeDefaults.FACTORY.create();

        try
        {
            // Any failure surfaces as InvalidProtocolBufferException. The partial result built in each catch
            // block is discarded.
            builder.mergeFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
            builder.buildPartial();
            throw e;
        }
        catch (UninitializedMessageException e)
        {
            // Converted so that callers only need to catch one exception type.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
        }
        catch (IOException e)
        {
            // Other I/O errors are wrapped and keep their message and cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }

        return builder.buildPartial();
    }
}
