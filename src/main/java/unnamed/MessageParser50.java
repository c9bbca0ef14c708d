package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser50 extends BaseMessageParser {

    public MessageParser50() {
    }

    /**
     * Every failure path builds the partial message before rethrowing. IO errors become
     * ParseException2 with their message and cause kept.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) DefaultInstances.DEFAULT_INSTANCE).getClass();
            ProtoParseBuilder builder = new ProtoParseBuilder();
            try {
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields is reported as a ParseException2, not as
                // UninitializedMessageException.
                ParseException2 exception = e2.a();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                ParseException2 exception = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
