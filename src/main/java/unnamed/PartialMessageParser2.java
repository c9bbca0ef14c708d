package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser that returns a message even when required fields are unset; every failure leaves as
 * ParseException2.
 */
public final class PartialMessageParser2 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws ParseException2 {
        ((Object) PartialMessage.DEFAULT_INSTANCE).getClass();
        PartialMessageBuilder builder = new PartialMessageBuilder();
        // Each failure path calls buildPartial before rethrowing. IOExceptions are wrapped with
        // their message and cause.
        try {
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
        // There is no initialization check here, so the result may lack required fields.
        return builder.buildPartial();
    }
}
