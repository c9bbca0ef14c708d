/*
 * A protobuf parser that reads a PayloadMessage by filling a fresh PayloadBuilder from the stream
 * and returning its built result. Each failure path still calls buildResult before rethrowing. An
 * IOException is wrapped, and an uninitialized message error is converted. Checked exceptions then
 * leave undeclared through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser16 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) PayloadMessage.DEFAULT_INSTANCE).getClass();
            PayloadBuilder builder = new PayloadBuilder();
            try {
                // keeps the checked parse exception visible to the catch clauses below
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.readFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partly filled builder is still built, and then the original exception is
                // rethrown unchanged.
                builder.buildResult();
                throw e;
            } catch (UninitializedMessageException e) {
                // A message with missing required fields is reported as an
                // InvalidProtocolBufferException.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildResult();
                throw exception;
            } catch (IOException e) {
                // An IOException is wrapped in InvalidProtocolBufferException, keeping its message and cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildResult();
                throw exception;
            }
            return builder.buildResult();
        } catch (Throwable thrown) {
            // parsePartialFrom declares no checked exceptions here, so they are rethrown through
            // the generic cast.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
