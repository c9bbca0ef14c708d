/*
 * Protobuf parser for StreamMessage: it merges the input into a fresh StreamMessageBuilder and
 * returns the partial build, without checking required fields. Every parse failure leaves as an
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class StreamParser2 extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        try
        {
            // Reading DEFAULT_INSTANCE forces the StreamMessage class to initialize before the
            // builder is created.
            StreamMessage.DEFAULT_INSTANCE.getClass();
            StreamMessageBuilder builder = new StreamMessageBuilder();
            try
            {
                builder.mergeFromStream(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e)
            {
                builder.buildPartial();
                // Rethrown as is; this clause comes before the IOException one, which would
                // otherwise wrap its subclass a second time.
                throw e;
            }
            catch (UninitializedMessageException e)
            {
                // Missing required fields are reported as the equivalent parse exception.
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                // Plain IOExceptions are wrapped, so every parse failure leaves as
                // InvalidProtocolBufferException.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        }
        catch (Throwable t)
        {
            // Rethrows checked exceptions unchanged, even though this method declares none.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
