/*
 * Parses by merging the stream into a fresh RecordMessageBuilder and returning its partial build;
 * parse errors are rethrown, an uninitialized message is converted through its a() method, and
 * other I/O errors are wrapped as ParseException2 with message and cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class RecordMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream inputStream, ExtensionRegistryLite registryLite) throws ParseException2 {
        RecordMessageBuilder builder = new RecordMessageBuilder();
        try {
            builder.mergeFrom(inputStream, registryLite);
        } catch (ParseException2 exception) {
            builder.buildPartial();
            throw exception;
        } catch (UninitializedMessageException e) {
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
