package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoMessageParser6 extends MessageParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParserDefaults2.DEFAULT_INSTANCE).getClass();

            ProtoMessage protoMessage = new ProtoMessage();
            try {
                // Lets the checked catch clause below compile.
                if (false) {
                    throw (ParseException2) null;
                }
                protoMessage.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                protoMessage.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields is reported as ParseException2.
                ParseException2 parseException = e2.asInvalidProtocolBufferException();
                protoMessage.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // Other I/O failures are wrapped, keeping their message and cause.
                ParseException2 parseException = new ParseException2(e3.getMessage(), e3);
                protoMessage.buildPartial();
                throw parseException;
            }
            return protoMessage.buildPartial();
        } catch (Throwable thrown) {
            // Every failure, including the checked ParseException2, leaves through this rethrow
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
