/*
 * Builder for DefaultMessage4, whose single value is one of four fields. internalMergeFrom stores
 * each field as it arrives, recording its number in valueCase and its data in value, so the last
 * field read wins. buildPartial copies the value into the message payload when valueCase is
 * between 1 and 4.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;

import java.io.Serializable;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ValueMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no field has been read, and buildPartial then leaves the payload unset. Cases 1, 3
     * and 4 hold a String and case 2 holds a ByteString.
     */
    public int valueCase;
    public Serializable value;

    public final void internalMergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited
                            // wire type. Example: 26 = 3 << 3 | 2.
                            if (tag == 10) {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException and leaves the current value
                                // unchanged.
                                String text = codedInputStream.readStringRequireUtf8();
                                this.valueCase = 1;
                                this.value = text;
                                continue;
                            }
                            if (tag == 18) {
                                this.value = codedInputStream.readBytes();
                                this.valueCase = 2;
                                continue;
                            }
                            if (tag == 26) {
                                String text = codedInputStream.readStringRequireUtf8();
                                this.valueCase = 3;
                                this.value = text;
                                continue;
                            }
                            if (tag == 34) {
                                String text = codedInputStream.readStringRequireUtf8();
                                this.valueCase = 4;
                                this.value = text;
                                continue;
                            }
                            // parseUnknownField keeps unrecognised fields, and a false result ends
                            // the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // If the protocol exception wraps an IOException, that IOException is
                        // rethrown instead.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged also runs on failure, so any value already read is reported as a
                    // change.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape a method that does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    public final DefaultMessage4 buildPartial() {
        DefaultMessage4 defaultMessage4 = new DefaultMessage4(this);
        int valueCase = this.valueCase;
        // All four branches assign the same way, so only the range check on valueCase matters
        // here.
        if (valueCase == 1) {
            defaultMessage4.payload = this.value;
        }
        if (valueCase == 2) {
            defaultMessage4.payload = this.value;
        }
        if (valueCase == 3) {
            defaultMessage4.payload = this.value;
        }
        if (valueCase == 4) {
            defaultMessage4.payload = this.value;
        }
        onBuilt();
        return defaultMessage4;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(DefaultMessage4.class);
    }

    @Override
    public DefaultMessage4 getDefaultInstanceForType() {
        return DefaultMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public DefaultMessage4 build() {
        return buildPartial();
    }

    @Override
    public ValueMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        internalMergeFrom(input, registry);
        return this;
    }
}
