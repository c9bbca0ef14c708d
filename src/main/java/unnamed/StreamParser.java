package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a StringMessageBuilder from a stream and reports every failure as ParseException2.
 */
public final class StreamParser extends n6 {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws ParseException2 {
        StringMessageBuilder builder = new StringMessageBuilder();

        try {
            builder.mergeFromStream(stream, extensionRegistry);
        } catch (ParseException2 exception) {
            // build() runs before each rethrow, so an exception from build() replaces the parse
            // error.
            builder.build();
            throw exception;
        } catch (UninitializedMessageException exception) {
            ParseException2 parseException = exception.a();
            builder.build();
            throw parseException;
        } catch (IOException e) {
            // Other I/O errors are wrapped, keeping the original as the cause.
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            builder.build();
            throw parseException;
        }

        return builder.build();
    }
}
