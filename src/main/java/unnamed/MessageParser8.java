package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses ParsedMessage from a stream by merging into a fresh builder.
 */
public final class MessageParser8 extends MessageParserBase
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
            final ParsedMessageBuilder builder = new ParsedMessageBuilder();
            // IOException and uninitialized-message errors are turned into ParseException2, so
            // callers see one exception type.
            try {
                // keeps the checked catch clauses below valid
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            }
            catch (ParseException2 parseException2) {
                builder.buildResult();
                throw parseException2;
            }
            catch (UninitializedMessageException e) {
                final ParseException2 parseException2 = e.a();
                builder.buildResult();
                throw parseException2;
            }
            catch (IOException e) {
                final ParseException2 parseException2 = new ParseException2(e.getMessage(), e);
                builder.buildResult();
                throw parseException2;
            }
            return builder.buildResult();
        }
        catch (Throwable t) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw rethrow(t);
        }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
