/*
 * Builder that fills text from the protobuf wire format and builds a ParserHolder from itself.
 * mergeFromStream reads tags until the input ends, keeps the last value seen for field 1, and
 * passes every other field to the inherited unknown-field handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String text;

    public StringMessageBuilder() {
        this.text = "";
    }

    public final ParserHolder build() {
        ParserHolder parserHolder = new ParserHolder(this);
        // onBuilt runs only after the holder has been created from this builder's current state.
        this.onBuilt();
        return parserHolder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Calling getClass on the registry throws NullPointerException for a null registry
            // before any bytes are read.
            extensionRegistryLite.getClass();
            boolean bl = false;
            while (!bl) {
                try {
                    try {
                        int n = codedInputStream.readTag();
                        // Tag 0 means end of input. Tag 10 is field 1 with the length-delimited
                        // wire type (1 << 3 | 2), so a repeated field 1 overwrites earlier values.
                        if (n != 0) {
                            if (n == 10) {
                                // Malformed UTF-8 raises InvalidProtocolBufferException rather
                                // than storing replacement characters.
                                this.text = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // When parseUnknownField returns false, for example on an end-group
                            // tag, parsing stops just as it does at end of input.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, n)) continue;
                        }
                        bl = true;
                    }
                    catch (InvalidProtocolBufferException parseException) {
                        // unwrapIOException exposes an underlying I/O error if one caused the
                        // parse exception.
                        throw parseException.unwrapIOException();
                    }
                }
                catch (Throwable throwable) {
                    // onChanged also fires on failure, so listeners see the fields that were
                    // merged before the error.
                    this.onChanged();
                    throw throwable;
                }
            }
            this.onChanged();
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
