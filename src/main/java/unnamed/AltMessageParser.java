package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses one AltMessage. Every failure path calls buildPartial before rethrowing.
 */
public final class AltMessageParser extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) AltMessage.DEFAULT_INSTANCE).getClass();
            AltMessageBuilder builder = new AltMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 e = e2.a();
                builder.buildPartial();
                throw e;
            } catch (IOException e3) {
                // An IOException becomes a ParseException2 that carries the original message and
                // cause.
                ParseException2 e = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw e;
            }
            // The partially built message is returned, with no extra required-field check here.
            return builder.buildPartial();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
