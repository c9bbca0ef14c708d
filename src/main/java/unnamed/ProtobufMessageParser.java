/*
 * Parses a protobuf message from a coded stream by merging it into a fresh builder and returning
 * the built result. Errors from the merge come out as InvalidProtocolBufferException, with
 * uninitialized-message and plain IO errors converted first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtobufMessageParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        try
        {
            ((Object) ProtobufMessage.DEFAULT_INSTANCE).getClass();
            // A new builder per call, so concurrent parses share no state.
            ProtobufMessageBuilder builder = new ProtobufMessageBuilder();
            try
            {
                builder.mergeFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e)
            {
                // build() runs before each rethrow. If build itself throws, that exception
                // replaces the parse error.
                builder.build();
                throw e;
            }
            catch (UninitializedMessageException e)
            {
                // Converted before build() runs, so the conversion still happens even if build
                // then throws.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.build();
                throw exception;
            }
            catch (IOException e)
            {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.build();
                throw exception;
            }
            return builder.build();
        }
        catch (Throwable t)
        {
            // Lets the checked InvalidProtocolBufferException escape, since this override declares
            // no throws clause.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
