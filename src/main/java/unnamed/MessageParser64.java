package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser64 extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            EmptyMessage2 emptyMessage2 = EmptyMessage2.DEFAULT_INSTANCE;
            EmptyMessage2Builder builder = new EmptyMessage2Builder();
            try {
                // Every failure below leaves as a ParseException2, after builder.a() has been
                // called.
                builder.f(codedInputStream, extensionRegistryLite);
            }
            catch (ParseException2 parseException2) {
                builder.a();
                throw parseException2;
            }
            catch (UninitializedMessageException uninitializedMessageException) {
                // A missing required field is converted through the exception's own a().
                ParseException2 parseException2 = uninitializedMessageException.a();
                builder.a();
                throw parseException2;
            }
            catch (IOException iOException) {
                // The message and the cause of the IOException are kept.
                ParseException2 parseException2 = new ParseException2(iOException.getMessage(), iOException);
                builder.a();
                throw parseException2;
            }
            return builder.a();
        } catch (Throwable undeclared) {
            // The checked ParseException2 propagates without being declared.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
