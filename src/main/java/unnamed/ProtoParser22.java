/*
 * Parses one message from a protobuf stream by merging it into a fresh ProtoMessageBuilder and
 * returning buildPartial(), which does not insist that required fields are set.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser22 extends AbstractParser
{
    /**
     * Every parse failure leaves as InvalidProtocolBufferException, thrown unchecked, and build() is
     * still called on the builder first.
     */
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        final ProtoMessageBuilder builder = new ProtoMessageBuilder();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException ex) {
            // If build() throws, its exception propagates in place of the parse error.
            builder.build();
            throw sneakyThrow(ex);
        }
        catch (UninitializedMessageException ex) {
            // An uninitialized message is converted, so it surfaces as the same exception type as
            // a malformed stream.
            final InvalidProtocolBufferException converted = ex.asInvalidProtocolBufferException();
            builder.build();
            throw sneakyThrow(converted);
        }
        catch (IOException ex) {
            // Other I/O errors are wrapped, keeping their message and the original exception as
            // the cause.
            final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage(), ex);
            builder.build();
            throw sneakyThrow(wrapped);
        }
        // On success no initialization check is made; callers receive whatever was merged.
        return builder.buildPartial();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
