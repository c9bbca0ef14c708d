/*
 * Parses a message by reading fields into a new ParsedMessageBuilder and returning its partial
 * build. It does not check that required fields are set. Each read failure is turned into a
 * ProtoParseException, and buildPartial is called before it is rethrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws ProtoParseException {
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        try {
            builder.readFields(stream, registry);
        } catch (ProtoParseException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // The exception thrown here is the one returned by e.a().
            ProtoParseException exception = e.a();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            // A plain IOException is wrapped, keeping its message and cause.
            ProtoParseException exception = new ProtoParseException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
