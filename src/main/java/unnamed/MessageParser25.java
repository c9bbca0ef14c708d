package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser25 extends AbstractParser {
    @Override
    public final Object parseFrom(CodedInputStream in1, ExtensionRegistryLite in2) throws ParseException2 {
        TextMessageBuilder2 builder = new TextMessageBuilder2();
        try {
            builder.mergeFrom(in1, in2);
            return builder.buildPartial();
        } catch (ParseException2 e) {
            // the partial message is built before every rethrow
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 parseException = e.a();
            builder.buildPartial();
            throw parseException;
        } catch (IOException e) {
            // The IOException is kept as the cause.
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            builder.buildPartial();
            throw parseException;
        }
    }
}
