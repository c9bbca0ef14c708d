/*
 * Parses an EmptyMessage2 from a protobuf stream by merging it into a fresh EmptyMessage2Builder
 * and returning builder.a(). Each failure is turned into an InvalidProtocolBufferException:
 * uninitialized-message and IO errors are converted, and builder.a() is still called before the
 * exception is rethrown. The checked exception leaves through rethrow, which gets around the
 * method's empty throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser64 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            EmptyMessage2 emptyMessage2 = EmptyMessage2.DEFAULT_INSTANCE;
            EmptyMessage2Builder builder = new EmptyMessage2Builder();
            try {
                // Every failure below leaves as a InvalidProtocolBufferException, after builder.a() has been
                // called.
                builder.f(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException parseException2) {
                builder.a();
                throw parseException2;
            }
            catch (UninitializedMessageException uninitializedMessageException) {
                InvalidProtocolBufferException parseException2 = uninitializedMessageException.asInvalidProtocolBufferException();
                builder.a();
                throw parseException2;
            }
            catch (IOException iOException) {
                // Plain IO errors are wrapped with their message and cause kept.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(iOException.getMessage(), iOException);
                builder.a();
                throw parseException2;
            }
            return builder.a();
        } catch (Throwable undeclared) {
            // The checked InvalidProtocolBufferException propagates without being declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without being declared; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
