/*
 * Parses a stream into an EmptyProtoMessage2 by merging it into a fresh builder taken from the
 * default instance. It returns buildPartial, so required fields are not checked on success. Every
 * failure is turned into an InvalidProtocolBufferException and rethrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Message;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass throws NullPointerException early if the default instance is null.
            EmptyProtoMessage2.DEFAULT_INSTANCE.getClass();
            Message.Builder builder = EmptyProtoMessage2.DEFAULT_INSTANCE.newBuilderForType();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Each error path calls buildPartial before rethrowing.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields is reported as an
                // InvalidProtocolBufferException.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // A plain IOException is wrapped in InvalidProtocolBufferException, keeping its message and
                // cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Passes the exception on unchanged, even though parsePartialFrom declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
