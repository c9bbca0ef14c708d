/*
 * Parses a ParsedMessage from a CodedInputStream by merging the stream into a fresh
 * ParsedMessageBuilder and returning its built result.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser8 extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
            // Each call uses its own builder, so the parser keeps no state between parses.
            final ParsedMessageBuilder builder = new ParsedMessageBuilder();
            // IOException and uninitialized-message errors are turned into InvalidProtocolBufferException, so
            // callers see one exception type.
            try {
                // keeps the checked catch clauses below valid
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException parseException2) {
                // A partial result is built before each rethrow, and the value it returns is
                // dropped.
                builder.buildResult();
                throw parseException2;
            }
            catch (UninitializedMessageException e) {
                // asInvalidProtocolBufferException converts the missing-required-fields error into
                // the parser's exception type.
                final InvalidProtocolBufferException parseException2 = e.asInvalidProtocolBufferException();
                builder.buildResult();
                throw parseException2;
            }
            catch (IOException e) {
                // A plain IOException keeps its message and becomes the cause of the new
                // exception.
                final InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildResult();
                throw parseException2;
            }
            return builder.buildResult();
        }
        catch (Throwable t) {
            // rethrow passes the checked exception through unchanged even though parsePartialFrom
            // declares none.
            throw rethrow(t);
        }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
