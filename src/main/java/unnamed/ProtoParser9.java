package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser9 extends ParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        InvalidityReason.DEFAULT_INSTANCE.getClass();
        InvalidityReasonBuilder invalidityReason = new InvalidityReasonBuilder();
        try {
            invalidityReason.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            invalidityReason.buildPartial();
            throw e;
        } catch (UninitializedMessageException e2) {
            ParseException2 a = e2.a();
            invalidityReason.buildPartial();
            throw a;
        } catch (IOException e3) {
            ParseException2 invalidityReason2 = new ParseException2(e3.getMessage(), e3);
            invalidityReason.buildPartial();
            throw invalidityReason2;
        }
        return invalidityReason.buildPartial();
    }
}
