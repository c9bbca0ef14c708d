package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser33 extends n6 {
    @Override
    public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            MessageBuilder34 builder = new MessageBuilder34();
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtoException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtoException ex = e.a();
                builder.buildPartial();
                throw ex;
            } catch (IOException e) {
                InvalidProtoException ex = new InvalidProtoException(e.getMessage(), e);
                builder.buildPartial();
                throw ex;
            }
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
