package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class TxbMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            TxbMessageBuilder txbMessageBuilder = new TxbMessageBuilder();
            try {
                txbMessageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolException e) {
                txbMessageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolException exception = e2.a();
                txbMessageBuilder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                InvalidProtocolException invalidProtocolBufferException = new InvalidProtocolException(e3.getMessage(), e3);
                txbMessageBuilder.buildPartial();
                throw invalidProtocolBufferException;
            }
            return txbMessageBuilder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
