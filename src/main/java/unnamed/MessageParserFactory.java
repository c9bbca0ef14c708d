package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParserFactory extends AbstractParser {
    /**
     * Every failure leaves as ParseException2; an IOException is wrapped with its message and
     * cause.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        MessageBuilder messageBuilder = new MessageBuilder();
        try {
            messageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            // build() runs on every exit path, failures included, before the exception propagates.
            messageBuilder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            messageBuilder.build();
            throw exception;
        } catch (IOException e) {
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            messageBuilder.build();
            throw exception;
        }
        // Reached only when merging finishes without throwing.
        return messageBuilder.build();
    }
}
