/*
 * Parses a protobuf message by merging a CodedInputStream into a fresh MessageBuilder and
 * returning its partial build, so missing required fields do not fail the parse here. Every
 * failure surfaces as an InvalidProtocolBufferException. sneakyThrow lets that checked exception
 * leave a method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessageParser4 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) MessageDefaults2.DEFAULT_INSTANCE).getClass();
            MessageBuilder builder0 = new MessageBuilder();
            try {
                builder0.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException parseException0) {
                builder0.buildPartial();
                throw parseException0;
            } catch (UninitializedMessageException uninitializedMessageException0) {
                // An UninitializedMessageException is converted and a plain IOException is
                // wrapped, so callers see one exception type. Each error path still calls
                // buildPartial before throwing.
                InvalidProtocolBufferException parseException1 = uninitializedMessageException0.asInvalidProtocolBufferException();
                builder0.buildPartial();
                throw parseException1;
            } catch (IOException iOException0) {
                InvalidProtocolBufferException parseException1 = new InvalidProtocolBufferException(iOException0.getMessage(), iOException0);
                builder0.buildPartial();
                throw parseException1;
            }
            return builder0.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is rethrown unchanged, checked or not.
     * The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
