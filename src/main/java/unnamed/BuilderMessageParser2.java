package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Same partial parse as the other parsers; all failures are thrown as ParseException2.
 */
public final class BuilderMessageParser2 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws ParseException2 {
        ((Object) BuilderMessage.DEFAULT_INSTANCE).getClass();
        BuilderMessageBuilder builder = new BuilderMessageBuilder();
        try {
            // Each catch calls buildPartial before rethrowing. IOExceptions are wrapped, keeping
            // their message and cause.
            builder.mergeFrom(input, extensionRegistry);
        } catch (ParseException2 e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 ex = e.a();
            builder.buildPartial();
            throw ex;
        } catch (IOException e) {
            ParseException2 ex = new ParseException2(e.getMessage(), e);
            builder.buildPartial();
            throw ex;
        }
        // No initialization check is made, so required fields may be unset.
        return builder.buildPartial();
    }
}
