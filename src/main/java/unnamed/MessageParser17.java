package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser17 extends BaseMessageParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
        try {
            ProtoRecordBuilder builder = new ProtoRecordBuilder();
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                builder.mergeFrom(input, extensions);
            } catch (InvalidProtoException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtoException exception = e.a();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                InvalidProtoException exception = new InvalidProtoException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
