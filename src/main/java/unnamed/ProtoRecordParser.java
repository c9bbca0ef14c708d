/*
 * Implements AbstractParser.parsePartialFrom by merging the stream into a new ProtoRecordBuilder
 * and returning buildPartial, without enforcing required fields. Every failure becomes an
 * InvalidProtocolBufferException: an UninitializedMessageException is converted by
 * asInvalidProtocolBufferException, and other IOExceptions are wrapped with message and cause. The
 * override has no throws clause, so the checked exception leaves through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoRecordParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        ProtoRecord defaultInstance = ProtoRecord.defaultInstance;
        // getClass() throws NullPointerException if defaultInstance is null.
        defaultInstance.getClass();
        ProtoRecordBuilder builder = new ProtoRecordBuilder();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw sneakyThrow(e);
        } catch (UninitializedMessageException e2) {
            InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw sneakyThrow(exception);
        } catch (IOException e3) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
            builder.buildPartial();
            throw sneakyThrow(exception);
        }
        return builder.buildPartial();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast, so the original exception object is thrown unchanged.
        throw (T) thrown;
    }
}
