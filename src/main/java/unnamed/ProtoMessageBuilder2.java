/*
 * A protobuf builder for ProtoMessage with one string field, name_. mergeFrom delegates to
 * readFields, which reads tags until the input ends or parseUnknownField declines a tag. It stores
 * field 1 and hands every other tag to unknown-field handling. build and buildPartial both
 * construct the message from this builder and call onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String name_ = "";

    public final ProtoMessage build() {
        ProtoMessage message = new ProtoMessage(this);
        this.onBuilt();
        return message;
    }

    public final void readFields(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            // getClass throws NullPointerException on a null registry before any input is read.
            registry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2, length-delimited, because (1 <<
                            // 3) | 2 = 10; the string must be valid UTF-8 or the read throws.
                            if (tag == 10) {
                                this.name_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (super.parseUnknownField(input, registry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on failure as well as on success, so fields set before the
                    // error are kept and the change is still reported.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        } catch (Throwable e) {
            // Checked IOExceptions escape through sneakyThrow because readFields declares none;
            // mergeFrom declares IOException for its callers.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ProtoMessage.class);
    }

    @Override
    public ProtoMessage getDefaultInstanceForType() {
        return ProtoMessage.defaultInstance;
    }

    @Override
    public ProtoMessage buildPartial() {
        // buildPartial is identical to build here, so it also calls onBuilt.
        return build();
    }

    @Override
    public ProtoMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        readFields(input, registry);
        return this;
    }
}
