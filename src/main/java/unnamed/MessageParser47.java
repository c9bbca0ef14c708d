/*
 * Parser that turns a CodedInputStream into a ProtoMessage47 by running readFrom on a fresh
 * ProtoMessage47Builder and building the result. Each failure path still builds the partial
 * message before rethrowing, and checked exceptions leave through rethrow$ undeclared.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser47
        extends AbstractParser
{

    @Override
    public Object parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
    {
        // AbstractParser's parseFrom variants call this and then do their own initialization
        // check.
        return parseStream(codedinputstream, extensionregistrylite);
    }

    public final Object parseStream(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
    {
        try
        {
            ((Object) ProtoMessage47.defaultInstance).getClass();
            // A new builder per call, so separate parses share no builder state.
            ProtoMessage47Builder builder = new ProtoMessage47Builder();
            try
            {
                if(false)
                {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.readFrom(codedinputstream, extensionregistrylite);
            }
            catch(InvalidProtocolBufferException parseexception2)
            {
                // Builds what was read so far before the exception propagates.
                builder.buildMessage();
                throw parseexception2;
            }
            catch(UninitializedMessageException uninitializedmessageexception)
            {
                // Missing required fields become a InvalidProtocolBufferException.
                InvalidProtocolBufferException parseexception2 = uninitializedmessageexception.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw parseexception2;
            }
            catch(IOException ioexception)
            {
                // I/O failures are wrapped in a InvalidProtocolBufferException that keeps the original message
                // and cause.
                InvalidProtocolBufferException parseexception2 = new InvalidProtocolBufferException(ioexception.getMessage(), ioexception);
                builder.buildMessage();
                throw parseexception2;
            }
            // Returned as Object, as the raw AbstractParser signature requires.
            return builder.buildMessage();
        }
        catch(Throwable undeclared$)
        {
            // Checked exceptions such as InvalidProtocolBufferException pass out unchanged
            // although the method has no throws clause.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
