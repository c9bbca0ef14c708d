/*
 * Parses one Defaults protobuf message from a CodedInputStream by merging into a fresh
 * DefaultsBuilder and returning buildPartial(), so a message missing required fields is still
 * returned. Merge failures leave as InvalidProtocolBufferException, and the outer catch rethrows
 * any Throwable unchanged even though the method declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser35 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) Defaults.DEFAULT_INSTANCE).getClass();
            // A new builder per call, so separate parses share no state.
            DefaultsBuilder builder = new DefaultsBuilder();
            // Every failure path calls buildPartial before rethrowing. An IOException is wrapped
            // in InvalidProtocolBufferException with the original kept as cause.
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                // The uninitialized-message error is converted first, so its details stay in the
                // exception thrown after buildPartial.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast lets any
        // Throwable out unchanged; the method never returns normally, and the caller's throw only
        // satisfies Java's flow rules.
        throw (T) thrown;
    }
}
