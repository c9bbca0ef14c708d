/*
 * Parses InvalidityReason messages from a coded stream by merging the input into a fresh builder
 * and returning buildPartial, so missing required fields do not fail the parse. Each failure
 * becomes an InvalidProtocolBufferException: an uninitialized-message error is converted through
 * its own method, and any other IOException is wrapped with its message and kept as the cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser9 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Reading DEFAULT_INSTANCE ensures InvalidityReason is initialized before its builder is
        // created.
        InvalidityReason.DEFAULT_INSTANCE.getClass();
        InvalidityReasonBuilder invalidityReason = new InvalidityReasonBuilder();
        try {
            invalidityReason.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // This clause comes before the IOException clause because
            // InvalidProtocolBufferException is itself an IOException and would otherwise be
            // wrapped a second time.
            invalidityReason.buildPartial();
            throw e;
        } catch (UninitializedMessageException e2) {
            InvalidProtocolBufferException a = e2.asInvalidProtocolBufferException();
            invalidityReason.buildPartial();
            throw a;
        } catch (IOException e3) {
            InvalidProtocolBufferException invalidityReason2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
            invalidityReason.buildPartial();
            throw invalidityReason2;
        }
        return invalidityReason.buildPartial();
    }
}
