package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ParserImpl3 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ItemList4.DEFAULT_INSTANCE).getClass();
            ItemListBuilder4 itemListBuilder4 = new ItemListBuilder4();
            try {
                // Lets the checked catch clauses below compile
                if (false) {
                    throw (InvalidProtocolException) null;
                }
                itemListBuilder4.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolException e) {
                itemListBuilder4.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolException exception = e2.a();
                itemListBuilder4.build();
                throw exception;
            } catch (IOException e3) {
                InvalidProtocolException exception = new InvalidProtocolException(e3.getMessage(), e3);
                itemListBuilder4.build();
                throw exception;
            }
            return itemListBuilder4.build();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
