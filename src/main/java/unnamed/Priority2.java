/*
 * Maps a protobuf enum onto Java: DEFAULT and HIGH take their wire numbers and descriptors from
 * their ordinal, while UNRECOGNIZED has neither and throws when asked for one.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

public enum Priority2 implements ProtocolMessageEnum {
    DEFAULT,
    HIGH,
    UNRECOGNIZED;

    static {
        values();
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        // The number equals the ordinal, so reordering or inserting constants changes the numbers
        // written on the wire.
        return ordinal();
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptorForType().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return ProtoDescriptors.enumDescriptorOf(Priority2.class);
    }
}
