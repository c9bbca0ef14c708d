/*
 * Protobuf builder for SettingsMessage with an unsigned 32-bit number in field 1 and a UTF-8
 * string in field 2. mergeFields reads tags until tag 0 or until parseUnknownField returns false.
 * It stores the two known fields and passes every other tag on. build() and buildPartial() both
 * construct the message from the current field values.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SettingsMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int number_;
    public String text_ = "";

    public final SettingsMessage build() {
        SettingsMessage message = new SettingsMessage(this);
        onBuilt();
        return message;
    }

    public final void mergeFields(CodedInputStream stream, ExtensionRegistryLite registry) {
        // A null registry fails fast here with NullPointerException.
        registry.getClass();
        boolean done = false;
        while (true) {
            if (done) {
                onChanged();
                return;
            }
            try {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint wire type (1<<3 | 0). Tag 18 is field 2
                            // with length-delimited wire type (2<<3 | 2).
                            if (tag == 8) {
                                this.number_ = stream.readUInt32();
                            } else if (tag == 18) {
                                this.text_ = stream.readStringRequireUtf8();
                            } else if (!super.parseUnknownField(stream, registry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A protocol error is replaced by its underlying IOException when it has
                        // one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged() also runs on failure, so fields merged before the error are
                    // still reported as changed.
                    onChanged();
                    throw th;
                }
            } catch (Throwable th2) {
                throw rethrowUnchecked(th2);
            }
        }
    }

    /**
     * Casting to the generic T lets any Throwable, checked ones included, escape without a throws
     * clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(SettingsMessage.class);
    }

    @Override
    public SettingsMessage getDefaultInstanceForType() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public SettingsMessage buildPartial() {
        return build();
    }

    @Override
    public SettingsMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFields(input, registry);
        return this;
    }
}
