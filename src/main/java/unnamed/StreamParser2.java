package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class StreamParser2 extends n6
{
    @Override
    public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        try
        {
            // Touching DEFAULT_INSTANCE makes sure StreamMessage is initialized before a builder
            // is created.
            StreamMessage.DEFAULT_INSTANCE.getClass();
            StreamMessageBuilder builder = new StreamMessageBuilder();
            try
            {
                builder.mergeFromStream(input, extensionRegistry);
            }
            catch (ParseException2 e)
            {
                // buildPartial still runs on every failure path; its result is discarded and the
                // exception rethrown.
                builder.buildPartial();
                throw e;
            }
            catch (UninitializedMessageException e)
            {
                ParseException2 parseException = e.a();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                // Plain IOExceptions are wrapped, so every parse failure leaves as
                // ParseException2.
                ParseException2 parseException = new ParseException2(e.getMessage(), e);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
