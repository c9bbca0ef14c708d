package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses ProtoMessage9 so that every failure surfaces as a ParseException2.
 */
public final class ProtoMessageParser9 extends MessageParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) ProtoMessage9.DEFAULT_INSTANCE).getClass();
            ProtoMessage9Builder builder = new ProtoMessage9Builder();
            try {
                // never runs; lets the checked parse exception be caught below
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFromStream(input, extensionRegistry);
            } catch (ParseException2 e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 exception = e.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw exception;
            } catch (IOException e) {
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                builder.buildMessage();
                throw exception;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so the checked ParseException2 escapes a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
