/*
 * Parser for ItemList4: parsePartialFrom merges the stream into a fresh ItemListBuilder4 and
 * returns the built result, turning each kind of failure into an InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ParserImpl3 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ItemList4.DEFAULT_INSTANCE).getClass();
            ItemListBuilder4 itemListBuilder4 = new ItemListBuilder4();
            try {
                // Lets the checked catch clauses below compile
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                itemListBuilder4.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Each failure path builds from the partly merged builder before rethrowing.
                itemListBuilder4.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field is reported as an InvalidProtocolBufferException.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                itemListBuilder4.build();
                throw exception;
            } catch (IOException e3) {
                // Any other I/O failure is wrapped, keeping its message and cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                itemListBuilder4.build();
                throw exception;
            }
            return itemListBuilder4.build();
        } catch (Throwable th) {
            // Rethrows the checked exception without a throws clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
