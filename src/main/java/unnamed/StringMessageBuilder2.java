/*
 * Protobuf builder for a message with one UTF-8 string field. mergeFromStream reads the wire form
 * into value, build copies value into a new StringMessage, and the overridden mergeFrom and
 * buildPartial route the library's generic paths into these two methods.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Stays empty until a field-1 tag is read or the field is assigned.
     */
    public String value = "";

    public final StringMessage build() {
        StringMessage result = new StringMessage(this);
        result.text = value;
        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            registry.getClass();
            boolean good = false;
            while (!good) {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 as a length-delimited value: (1 << 3) | 2 = 10.
                            if (tag == 10) {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, and a
                                // repeated field 1 replaces the earlier value.
                                value = stream.readStringRequireUtf8();
                                continue;
                            }
                            // A false return, as at an end-group tag, ends the loop just as tag 0
                            // does.
                            if (super.parseUnknownField(stream, registry, tag)) {
                                continue;
                            }
                        }
                        good = true;
                    } catch (InvalidProtocolBufferException exc) {
                        // A parse error that wraps an I/O error is rethrown as that I/O error.
                        throw exc.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Listeners hear of the change even when parsing fails partway through.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(StringMessage.class);
    }

    @Override
    public StringMessage getDefaultInstanceForType() {
        return StringMessage.DEFAULT_INSTANCE;
    }

    @Override
    public StringMessage buildPartial() {
        // Same as build, since no field here needs a completeness check.
        return build();
    }

    @Override
    public StringMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
