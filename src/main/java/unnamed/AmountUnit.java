/*
 * Protobuf enum of three amount scales plus UNRECOGNIZED, where each known value's number equals
 * its ordinal and its descriptor is found at that ordinal in the enum descriptor from
 * ProtoDescriptors.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

public enum AmountUnit  implements com.google.protobuf.ProtocolMessageEnum
{

    HUNDRED,
    TEN_THOUSAND,
    MILLION,
    UNRECOGNIZED;

    static {
        values();
    }

    private AmountUnit(){}

    /**
     * HUNDRED gives 0, TEN_THOUSAND gives 1 and MILLION gives 2, while UNRECOGNIZED has no number
     * and throws.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return ordinal();
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        // The descriptor's value list is indexed by ordinal, so the constant order must match the
        // descriptor's value order.
        return getDescriptorForType().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return ProtoDescriptors.enumDescriptorOf(AmountUnit.class);
    }
}
