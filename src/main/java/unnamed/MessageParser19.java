/*
 * Protobuf parser that reads one SecondPayload by merging a stream into a fresh builder and
 * returning its partial build. Parse failures become InvalidProtocolBufferException, and an outer
 * catch rethrows any throwable unchecked, because the overridden method declares no exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser19 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            ((Object) SecondPayload.DEFAULT_INSTANCE).getClass();
            SecondPayloadBuilder builder = new SecondPayloadBuilder();
            try {
                // mergeFromStream throws its checked exceptions undeclared; this keeps the catches below legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(stream, registry);
            } catch (InvalidProtocolBufferException exc) {
                builder.buildPartial();
                throw exc;
            } catch (UninitializedMessageException exc) {
                // Missing required fields are reported with the same exception type as malformed
                // input.
                InvalidProtocolBufferException exc2 = exc.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exc2;
            } catch (IOException exc) {
                // Other I/O failures are wrapped, keeping their message and the original exception
                // as the cause.
                InvalidProtocolBufferException exc2 = new InvalidProtocolBufferException(exc.getMessage(), exc);
                builder.buildPartial();
                throw exc2;
            }
            // A partial build does not check that required fields are set, so the result may be
            // incomplete.
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
