package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MzcMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws ParseException2 {
        ((Object) CzDefaults.DEFAULT_INSTANCE).getClass();
        MzcBuilder builder = new MzcBuilder();

        try {
            // Every failure is rethrown as ParseException2. The partial result is built but not
            // attached to the exception.
            builder.mergeFrom(input, extensionRegistry);
        } catch (ParseException2 e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // The uninitialized-message error is converted to ParseException2 before it is
            // rethrown.
            ParseException2 exception = e.a();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }

        return builder.buildPartial();
    }
}
