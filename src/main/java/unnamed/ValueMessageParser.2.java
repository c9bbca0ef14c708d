/*
 * Parses a SingleValueMessage by merging the stream into a new builder and returning its partial
 * build. Every failure leaves as ParseException2, rethrown without a checked throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ValueMessageParser extends n6 {

    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Touches the default instance before a builder is made.
            SingleValueMessage.DEFAULT_INSTANCE.getClass();

            SingleValueBuilder singleValueBuilder = new SingleValueBuilder();

            try {
                // lets the checked catch clauses below compile
                if (false) {
                    throw (ParseException2) null;
                }
                singleValueBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {

                singleValueBuilder.buildPartial();

                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing-field error is turned into a ParseException2 before it leaves.
                ParseException2 invalidProtocolBufferException = e2.asInvalidProtocolBufferException();

                singleValueBuilder.buildPartial();

                throw invalidProtocolBufferException;
            } catch (IOException e3) {
                // Any other IOException is wrapped with its message and kept as the cause.
                ParseException2 invalidProtocolBufferException2 = new ParseException2(e3.getMessage(), e3);

                singleValueBuilder.buildPartial();

                throw invalidProtocolBufferException2;
            }

            // buildPartial returns the message without checking that fields are set.
            return singleValueBuilder.buildPartial();
        } catch (Throwable th) {
            // Rethrows the ParseException2 or any other failure unchecked, as this method declares
            // no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
