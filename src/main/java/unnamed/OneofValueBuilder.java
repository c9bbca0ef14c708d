/*
 * Protobuf builder for a message whose single value is one of three alternatives: a string in
 * field 1, bytes in field 2 or a string in field 3. readFields reads tags until end of input or a
 * stopping tag, keeping the last alternative seen and recording which one in valueCase; build
 * copies that value into a new DefaultMessage2. mergeFrom and buildPartial route to these two
 * methods.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.Serializable;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofValueBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no alternative was read; 1 to 3 name the field whose value is held.
     */
    public int valueCase = 0;
    public Serializable value;

    public final DefaultMessage2 build() {
        DefaultMessage2 result = new DefaultMessage2(this);
        int valueCase = this.valueCase;
        // The value is copied only for cases 1 to 3; with case 0 the result keeps what its
        // constructor set.
        if (valueCase == 1) {
            result.value = this.value;
        }
        if (valueCase == 2) {
            result.value = this.value;
        }
        if (valueCase == 3) {
            result.value = this.value;
        }
        onBuilt();
        return result;
    }

    public final void readFields(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        try {
            // A null registry throws NullPointerException before any read.
            extensionRegistry.getClass();
            boolean mergedDone = false;
            while (!mergedDone) {
                try {
                    try {
                        int tag = stream.readTag();
                        // Tag 0 marks the end of input.
                        if (tag == 0) {
                            mergedDone = true;
                        } else if (tag != 10) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    // Unknown fields go to the superclass; a false result, as for
                                    // an end-group tag, stops the loop.
                                    if (!super.parseUnknownField(stream, extensionRegistry, tag)) {
                                        mergedDone = true;
                                    }
                                } else {
                                    // A later alternative overwrites an earlier one, so the last
                                    // such field on the wire decides the case.
                                    this.value = stream.readStringRequireUtf8();
                                    this.valueCase = 3;
                                }
                            } else {
                                this.value = stream.readBytes();
                                this.valueCase = 2;
                            }
                        } else {
                            this.value = stream.readStringRequireUtf8();
                            this.valueCase = 1;
                        }
                    } catch (InvalidProtocolBufferException invalidProtocolException) {
                        // Rethrows the underlying IOException when the protobuf exception wraps
                        // one.
                        throw invalidProtocolException.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // onChanged runs before rethrowing, so a partial read is still reported as a
                    // change.
                    onChanged();
                    throw throwable;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(DefaultMessage2.class);
    }

    @Override
    public DefaultMessage2 getDefaultInstanceForType() {
        return DefaultMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public DefaultMessage2 buildPartial() {
        // buildPartial does exactly what build does here.
        return build();
    }

    @Override
    public OneofValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws java.io.IOException {
        readFields(input, registry);
        return this;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
