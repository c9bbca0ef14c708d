/*
 * Parses a message by merging fields from a protobuf CodedInputStream into a new
 * StringPairBuilder3 and returning its partial build. Each failure becomes a ParseException2 after
 * a partial build runs, and is then rethrown unchecked through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite registry) {
        try {
            DefaultOneof.INSTANCE.getClass();
            final StringPairBuilder3 builder = new StringPairBuilder3();
            try {
                builder.mergeFrom(codedInputStream, registry);
            }
            catch (final ParseException2 e) {
                // buildPartial runs before each rethrow, although its result is discarded.
                builder.buildPartial();
                throw e;
            }
            catch (final UninitializedMessageException ex) {
                // Missing required fields are turned into the parser's own exception type.
                final ParseException2 exception = ex.a();
                builder.buildPartial();
                throw exception;
            }
            catch (final IOException ex2) {
                // Other I/O failures are wrapped, keeping their message and cause.
                final ParseException2 exception = new ParseException2(ex2.getMessage(), ex2);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        }
        catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so the checked exceptions need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves with its own runtime
        // type.
        throw (T) thrown;
    }
}
