package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoRecordParser extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        ProtoRecord defaultInstance = ProtoRecord.defaultInstance;
        defaultInstance.getClass();
        ProtoRecordBuilder builder = new ProtoRecordBuilder();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            builder.buildPartial();
            throw sneakyThrow(e);
        } catch (UninitializedMessageException e2) {
            ParseException2 exception = e2.a();
            builder.buildPartial();
            throw sneakyThrow(exception);
        } catch (IOException e3) {
            ParseException2 exception = new ParseException2(e3.getMessage(), e3);
            builder.buildPartial();
            throw sneakyThrow(exception);
        }
        return builder.buildPartial();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
