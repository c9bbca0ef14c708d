/*
 * Parses one protobuf message from a CodedInputStream by filling a new ParsedRecordBuilder and
 * returning what it builds. Read failures of every kind reach the caller as
 * InvalidProtocolBufferException, and the builder is built once on each path, even a failing one.
 * The outer catch hands any Throwable to sneakyThrow, so checked exceptions escape although the
 * method declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class AltMessageParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
        // ParsedRecordDefaults.INSTANCE is dereferenced through getClass() first, so a null
        // default instance fails with NullPointerException before any input is read.
        try {
            ((Object) ParsedRecordDefaults.INSTANCE).getClass();
            ParsedRecordBuilder builder = new ParsedRecordBuilder();
            try {
                // keeps the parse exception handler reachable for the compiler
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.readFrom(stream, registry);
            } catch (InvalidProtocolBufferException e) {
                // The partial result is built and thrown away, and then the original parse
                // exception is rethrown unchanged.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // A message missing required fields is reported as the same parse exception type
                // as malformed input.
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw parseException;
            } catch (IOException e) {
                // Any other IOException from the stream is wrapped, keeping its message and its
                // cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildMessage();
                throw parseException;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type variable T is unchecked, so any Throwable, checked or not, is thrown as
     * it is. The RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
