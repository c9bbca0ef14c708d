/*
 * Parses a config message from a protobuf stream by merging it into a fresh ConfigBuilder and
 * returning its partial build, so unset required fields do not fail a parse.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ConfigProtoParser extends AbstractProtoParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws ParseException2 {
        ConfigProto.DEFAULT_INSTANCE.getClass();
        ConfigBuilder builder = new ConfigBuilder();
        // Each failure path still calls buildPartial and then throws a ParseException2.
        // Uninitialized-message errors are converted, and other IOExceptions are wrapped with
        // their message and cause.
        try {
            builder.mergeFrom(input, extensions);
        } catch (ParseException2 e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 exception = e.asInvalidProtocolBufferException();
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
