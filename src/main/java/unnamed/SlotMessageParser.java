/*
 * Parses slot messages from protobuf input by merging them into a new builder. Every failure
 * reaches the caller as an InvalidProtocolBufferException. A clean read returns the buildPartial
 * result, so required fields are not enforced here.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class SlotMessageParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            final SlotMessageBuilder slotMessageBuilder = new SlotMessageBuilder();
            try {
                slotMessageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException ex) {
                slotMessageBuilder.buildPartial();
                throw ex;
            }
            catch (UninitializedMessageException ex) {
                // Converted so the caller receives the protobuf parse exception type instead of
                // UninitializedMessageException.
                final InvalidProtocolBufferException invalid = ex.asInvalidProtocolBufferException();
                slotMessageBuilder.buildPartial();
                throw invalid;
            }
            catch (IOException ex2) {
                // Any other I/O error is wrapped with its message and kept as the cause.
                final InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(ex2.getMessage(), (Throwable)ex2);
                slotMessageBuilder.buildPartial();
                throw invalid;
            }
            return slotMessageBuilder.buildPartial();
        }
        catch (Throwable thrown) {
            // Rethrows unchanged through sneakyThrow, so InvalidProtocolBufferException escapes without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, and the unchecked cast is erased, so the
     * original throwable is thrown as-is while the compiler sees no checked exception. The return
     * type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
