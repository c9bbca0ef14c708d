package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser12 extends AbstractParser
{
    /**
     * Returns the message built from the fields read; any read failure surfaces as
     * ParseException2.
     */
    public final Object parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws ParseException2
    {
        // touching the default instance makes sure the message class is initialized
        ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
        MessageBuilder10 obj = new MessageBuilder10();
        try
        {
            obj.readFrom(codedinputstream, extensionregistrylite);
        }
        catch (ParseException2 parseexception2)
        {
            // Every failure path still builds before rethrowing; that result is discarded.
            obj.buildMessage();
            throw parseexception2;
        }
        catch (UninitializedMessageException uninitializedmessageexception)
        {
            // Missing required fields are reported with the same exception type as malformed
            // input.
            ParseException2 parseexception2 = uninitializedmessageexception.asInvalidProtocolBufferException();
            obj.buildMessage();
            throw parseexception2;
        }
        catch (IOException ioexception)
        {
            // Plain I/O errors are wrapped, keeping the original as the cause.
            ParseException2 parseexception2 = new ParseException2(ioexception.getMessage(), ioexception);
            obj.buildMessage();
            throw parseexception2;
        }
        return obj.buildMessage();
    }
}
