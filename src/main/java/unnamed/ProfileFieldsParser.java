package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProfileFieldsParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        // getClass() only forces ProfileDefaults to be loaded and non-null before parsing starts.
        ProfileDefaults.INSTANCE.getClass();
        PartialProfileFields partialProfileFields = new PartialProfileFields();
        // Every failure leaves as ParseException2. UninitializedMessageException converts through
        // a(), and other IOExceptions are wrapped with their message and cause.
        try {
            partialProfileFields.readFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            partialProfileFields.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 parseException = e.a();
            partialProfileFields.buildPartial();
            throw parseException;
        } catch (IOException e) {
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            partialProfileFields.buildPartial();
            throw parseException;
        }
        return partialProfileFields.buildPartial();
    }
}
