/*
 * Protobuf enum for a direction with unspecified, inbound and outbound values, plus UNRECOGNIZED
 * for wire numbers this code does not know; each known value's wire number is its ordinal.
 */
package unnamed;

import com.google.protobuf.Descriptors;

public enum Direction2 implements com.google.protobuf.ProtocolMessageEnum {
    UNSPECIFIED,
    INBOUND,
    OUTBOUND,
    UNRECOGNIZED;

    static {
        // Calls values() once during class initialization and discards the result.
        values();
    }

    Direction2() {}

    public final int getNumber() {
        // UNRECOGNIZED has neither a wire number nor a descriptor, so both accessors reject it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return ordinal();
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        // Descriptor values are indexed by ordinal, e.g. OUTBOUND (ordinal 2) picks the third
        // value.
        return getDescriptorForType().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return ProtoDescriptors.enumDescriptorOf(Direction2.class);
    }
}
