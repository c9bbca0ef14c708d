package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Every failure reaches the caller as ParseException2.
 */
public final class DefaultParser extends AbstractParser {
    @Override // unnamed.AbstractParser
    public Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        ((Object) StringMessage.DEFAULT_INSTANCE).getClass();
        StringMessageBuilder builder = new StringMessageBuilder();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            // build() still runs on each failure path before the exception is rethrown.
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 parseException = e.a();
            builder.build();
            throw parseException;
        } catch (IOException e) {
            // Plain IOExceptions are wrapped, keeping message and cause.
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            builder.build();
            throw parseException;
        }
        return builder.build();
    }
}
