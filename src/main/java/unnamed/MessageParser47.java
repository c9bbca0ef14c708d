package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser47
        extends ParserBase
{

    @Override
    public final Object parseStream(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
    {
        // Checked exceptions from parsing leave through rethrow$ without being declared.
        try
        {
            ((Object) ProtoMessage47.defaultInstance).getClass();
            ProtoMessage47Builder builder = new ProtoMessage47Builder();
            try
            {
                // This branch never runs.
                if(false)
                {
                    throw (ParseException2) null;
                }
                builder.readFrom(codedinputstream, extensionregistrylite);
            }
            catch(ParseException2 parseexception2)
            {
                // Every failure path still builds from the builder before rethrowing. The built
                // result is discarded.
                builder.buildMessage();
                throw parseexception2;
            }
            catch(UninitializedMessageException uninitializedmessageexception)
            {
                // Missing required fields become a ParseException2.
                ParseException2 parseexception2 = uninitializedmessageexception.a();
                builder.buildMessage();
                throw parseexception2;
            }
            catch(IOException ioexception)
            {
                // I/O failures are wrapped in a ParseException2 that keeps the original message
                // and cause.
                ParseException2 parseexception2 = new ParseException2(ioexception.getMessage(), ioexception);
                builder.buildMessage();
                throw parseexception2;
            }
            // Reached only when the whole stream parsed without error.
            return builder.buildMessage();
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
