package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParserWrapper extends n6 {

    @Override
    public final Object a(CodedInputStream coded, ExtensionRegistryLite record) {
        try {
            Object protoBuilder = (Object) ProtoDefaults.defaultInstance;
            ((Object) protoBuilder).getClass();
            ProtoBuilder data = new ProtoBuilder();
            try {
                if (false) {
                    throw (ParseException2) null;
                }
                data.readFrom(coded, record);
            } catch (ParseException2 ex) {
                data.build();
                throw ex;
            } catch (UninitializedMessageException e) {
                ParseException2 ex = e.a();
                data.build();
                throw ex;
            } catch (IOException e) {
                ParseException2 ex = new ParseException2(e.getMessage(), e);
                data.build();
                throw ex;
            }
            return data.build();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
