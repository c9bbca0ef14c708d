package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses into a fresh builder; on any failure the partial message is built before the error
 * propagates.
 */
public final class ExceptionRethrowingParser extends AbstractParser {
    @Override // unnamed.AbstractParser
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            DefaultProtoMessage defaultProtoMessage = DefaultProtoMessage.DEFAULT_INSTANCE;
            defaultProtoMessage.getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // The uninitialized-message error is turned into a ParseException2 before
                // rethrowing.
                ParseException2 parseException = e2.a();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // I/O failures are wrapped into ParseException2, keeping the message and cause.
                ParseException2 parseException2 = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it. The return type lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
