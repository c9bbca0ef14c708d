/*
 * Supplies the parser's partial-parse step. It feeds the stream to a fresh MessageBuilder10 and
 * returns what it builds, without checking that required fields are set.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser12 extends AbstractParser
{
    /**
     * Returns the message built from the fields read; any read failure surfaces as
     * InvalidProtocolBufferException.
     */
    public final Object parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException
    {
        // touching the default instance makes sure the message class is initialized
        ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
        // A new builder is created for each call, so separate parses share no builder state.
        MessageBuilder10 obj = new MessageBuilder10();
        try
        {
            obj.readFrom(codedinputstream, extensionregistrylite);
        }
        catch (InvalidProtocolBufferException parseexception2)
        {
            // Each failure path still calls buildMessage, so the builder's build step runs before
            // the exception leaves.
            obj.buildMessage();
            throw parseexception2;
        }
        catch (UninitializedMessageException uninitializedmessageexception)
        {
            // A missing required field is reported as the InvalidProtocolBufferException form of
            // that exception.
            InvalidProtocolBufferException parseexception2 = uninitializedmessageexception.asInvalidProtocolBufferException();
            obj.buildMessage();
            throw parseexception2;
        }
        catch (IOException ioexception)
        {
            // Plain I/O errors are wrapped with their original message and kept as the cause.
            InvalidProtocolBufferException parseexception2 = new InvalidProtocolBufferException(ioexception.getMessage(), ioexception);
            obj.buildMessage();
            throw parseexception2;
        }
        return obj.buildMessage();
    }
}
