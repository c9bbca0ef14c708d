package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a message through MessageBuilder.
 */
public final class ProtoParser8 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        // fails fast when the default instance is missing
        ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
        MessageBuilder newBuilder = new MessageBuilder();
        // Every failure leaves as ParseException2, and finish() is called on the builder before
        // rethrowing, as on success.
        try {
            newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            newBuilder.finish();
            throw e;
        } catch (UninitializedMessageException e2) {
            ParseException2 exception = e2.asInvalidProtocolBufferException();
            newBuilder.finish();
            throw exception;
        } catch (IOException e3) {
            ParseException2 exception = new ParseException2(e3.getMessage(), e3);
            newBuilder.finish();
            throw exception;
        }
        return newBuilder.finish();
    }
}
