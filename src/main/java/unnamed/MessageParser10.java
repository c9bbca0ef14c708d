/*
 * Protobuf parser that merges input into a ParsedMessageBuilder and returns the builder's partial
 * build. Each failure is turned into an InvalidProtocolBufferException after buildPartial is
 * called on the builder. The outer catch then rethrows it unchanged through sneakyThrow, so the
 * method needs no throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser10 extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            final ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            }
            catch (final InvalidProtocolBufferException exception) {
                // A partial build is made and discarded before each rethrow; the two catches below
                // do the same.
                builder.buildPartial();
                throw exception;
            }
            catch (final UninitializedMessageException ex) {
                // Missing required fields are converted into InvalidProtocolBufferException.
                final InvalidProtocolBufferException exception = ex.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            }
            catch (final IOException ex2) {
                // Other IO errors are wrapped the same way, so every failure surfaces as
                // InvalidProtocolBufferException with its cause kept.
                final InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ex2.getMessage(), ex2);
                builder.buildPartial();
                throw exception;
            }
            // buildPartial skips the required-field check, so a message that lacks required fields
            // is still returned.
            return builder.buildPartial();
        }
        catch (final Throwable thrown) {
            // Also catches the InvalidProtocolBufferException thrown above and any runtime error,
            // and rethrows each one unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
