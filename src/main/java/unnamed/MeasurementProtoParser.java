package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MeasurementProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        ((Object) MeasurementDefaults.INSTANCE).getClass();
        MeasurementBuilder builder = new MeasurementBuilder();
        try {
            // On every failure path the builder is still built before rethrowing. IOException is
            // wrapped as ParseException2 keeping its message and cause, and
            // UninitializedMessageException is converted through its a().
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            builder.build();
            throw exception;
        } catch (IOException e2) {
            ParseException2 exception = new ParseException2(e2.getMessage(), e2);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
