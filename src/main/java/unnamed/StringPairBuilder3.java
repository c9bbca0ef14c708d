/*
 * Protobuf builder for a message with two string fields, key and value, both empty by default.
 * readFrom parses wire data into these fields, mergeFrom wraps it in the builder's standard
 * signature, and build and buildPartial create a DefaultOneof from this builder and then call
 * onBuilt. Checked exceptions from parsing leave readFrom through an unchecked rethrow helper.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringPairBuilder3 extends com.google.protobuf.GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String key = "";
    public String value = "";

    public final DefaultOneof buildPartial() {
        DefaultOneof defaultOneof = new DefaultOneof(this);
        onBuilt();
        return defaultOneof;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass throws NullPointerException on a null registry before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 means end of input. Tag 10 is field 1 with wire type 2, since (1
                        // << 3) | 2 = 10, and tag 18 is field 2, since (2 << 3) | 2 = 18.
                        if (tag != 0) {
                            if (tag == 10) {
                                this.key = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                this.value = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Any other tag goes to the unknown-field handler; when it returns
                            // false, as for an end-group tag, parsing stops.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException turns a wrapped IOException back into the underlying
                        // exception before it propagates.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs even when parsing fails, so fields assigned before the error
                    // are still reported as changed.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(DefaultOneof.class);
    }

    @Override
    public DefaultOneof getDefaultInstanceForType() {
        return DefaultOneof.DEFAULT_INSTANCE;
    }

    @Override
    public DefaultOneof build() {
        // build adds no check of its own beyond buildPartial.
        return buildPartial();
    }

    @Override
    public StringPairBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        readFrom(input, registry);
        return this;
    }
}
