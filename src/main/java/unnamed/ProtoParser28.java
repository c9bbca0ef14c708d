package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser28 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolException {
        ParsedMessage defaultInstance = ParsedMessage.DEFAULT_INSTANCE;
        ParsedMessageBuilder builder;
        builder = new ParsedMessageBuilder();

        // Every failure leaves as InvalidProtocolException. buildPartial is still called first,
        // but its result is discarded.
        try {
            builder.mergeFrom(codedInputStream, extensionRegistry);
        } catch (InvalidProtocolException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Uninitialized-message errors are converted through a() before being rethrown.
            InvalidProtocolException exception = e.a();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            InvalidProtocolException exception = new InvalidProtocolException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }

        return builder.buildPartial();
    }
}
