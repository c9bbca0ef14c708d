package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser15 extends n6 {
    @Override
    public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException2 {
        // getClass() throws NullPointerException here if the default instance is null, before any
        // input is read.
        OneofValue.defaultInstance.getClass();
        OneofValueBuilder builder = new OneofValueBuilder();
        try {
            builder.readFields(input, extensionRegistry);
        } catch (ParseException2 e) {
            // the partially read message is built and discarded before rethrowing
            builder.build();
            throw e;
        } catch (UninitializedMessageException e2) {
            ParseException2 parseException = e2.a();
            builder.build();
            throw parseException;
        } catch (IOException e3) {
            // Keeps the original I/O message and cause.
            ParseException2 parseException = new ParseException2(e3.getMessage(), e3);
            builder.build();
            throw parseException;
        }
        return builder.build();
    }
}
