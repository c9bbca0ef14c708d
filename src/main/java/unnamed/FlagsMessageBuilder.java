/*
 * Protocol buffer builder for Attributes2 with two optional booleans, where bit 0x1 of bitField0
 * marks the first as set and bit 0x2 the second. The setters, stream parsing and merging each set
 * the bit together with the value. buildPartial then copies only the fields whose bits are set
 * into a new Attributes2. mergeFromStream reads tag 8 as the first boolean and tag 16 as the
 * second, and passes any other tag to the unknown-field parser.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class FlagsMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Presence bits: a value whose bit is clear is skipped by buildPartial and counts as unset.
     */
    public int bitField0;
    public boolean hasFirst;
    public boolean hasSecond;

    public final Attributes2 buildPartial() {
        Attributes2 result = new Attributes2(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        
        // Example: with bitField0 = 2 only second is copied, so result.bitField0 becomes 2 and
        // result.first keeps whatever the Attributes2 constructor gave it.
        if ((from_bitField0_ & 0x1) != 0) {
        	result.first = hasFirst;
            to_bitField0_ |= 1;
        }
        
        if ((from_bitField0_ & 0x2) != 0) {
        	result.second = hasSecond;
            to_bitField0_ |= 2;
        }
        
        result.bitField0 = to_bitField0_;
        onBuilt();
        
        return result;
    }

    public final void mergeFrom(Attributes2 other) {
    	// Merging the default instance changes nothing; otherwise only the fields set in other
    	// overwrite this builder's values, and other's unknown fields are merged in as well.
    	if (other == Attributes2.DEFAULT_INSTANCE) return;
    	if ((other.bitField0 & 0x1) != 0) {
            boolean first = other.first;
            setFirst(first);
        }
        
        if ((other.bitField0 & 0x2) != 0) {
            setSecond(other.second);
        }
        
        super.mergeUnknownFields(other.unknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException for a null extensionRegistry before any input is read.
            extensionRegistry.getClass();

            boolean done = false;
            try {
                while (!done) {
                    try {
                        // Tag 0 means end of input. A false result from parseUnknownField, such as
                        // at an end-group tag, also ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 16) {
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.hasSecond = input.readBool();
                                    this.bitField0 |= 2;
                                }
                            } else {
                                this.hasFirst = input.readBool();
                                this.bitField0 |= 1;
                            }
                        } else {
                            done = true;
                        }
                    }
                    catch (InvalidProtocolBufferException parseException) {
                        // Rethrows the underlying IOException when the parse error wraps one.
                        throw parseException.unwrapIOException();
                    }
                }
            }
            finally {
                // Runs even when parsing fails, so fields read before the error stay in the
                // builder and the change is still signalled.
                onChanged();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setSecond(boolean value) {
    	bitField0 |= 2;
    	hasSecond = value;
        onChanged();
    }

    public final void setFirst(boolean value) {
    	bitField0 |= 0x1;
    	hasFirst = value;
        onChanged();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
