package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses one message through a fresh StringPairBuilder. Every failure leaves as a ParseException2,
 * and buildPartial runs on every failure path before the rethrow.
 */
public final class MessageParser18 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            StringPairBuilder builder = new StringPairBuilder();
            try {
                // lets the checked parse exception be caught below
                if (false) {
                    throw (ParseException2) null;
                }
                builder.internalMergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing-field failure is rethrown as the ParseException2 that e2.a() returns.
                ParseException2 exception = e2.a();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // The message and cause of an I/O failure are kept in the wrapping exception.
                ParseException2 exception = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Checked exceptions escape unwrapped even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
