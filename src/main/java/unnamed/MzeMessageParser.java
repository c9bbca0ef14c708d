package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MzeMessageParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws ParseException2
    {
        // Same pattern as the Mzc parser, except that the builder comes from the factory.
        MzeBuilder builder = MzeDefaults.FACTORY.create();

        try
        {
            // Any failure surfaces as ParseException2. The partial result built in each catch
            // block is discarded.
            builder.mergeFrom(input, extensionRegistry);
        }
        catch (ParseException2 e)
        {
            builder.buildPartial();
            throw e;
        }
        catch (UninitializedMessageException e)
        {
            ParseException2 exception = e.a();
            builder.buildPartial();
            throw exception;
        }
        catch (IOException e)
        {
            // Wraps the IOException and keeps it as the cause.
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }

        return builder.buildPartial();
    }
}
