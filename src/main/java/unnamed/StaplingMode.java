/*
 * A protobuf enum whose wire numbers are its ordinals: LENIENT_STAPLING 0, STRICT_STAPLING 1,
 * MUST_STAPLE 2. UNRECOGNIZED is for numbers outside these and has no number or descriptor.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

public enum StaplingMode implements ProtocolMessageEnum {
  LENIENT_STAPLING,
  STRICT_STAPLING,
  MUST_STAPLE,
  UNRECOGNIZED,
  ;

  static {
    values();
  }

  private StaplingMode() {}

  public final int getNumber() {
    // UNRECOGNIZED throws instead of returning its ordinal 3.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return ordinal();
  }

  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
    }
    // The descriptor is found by ordinal, so declaration order must match the order of values in
    // the enum descriptor.
    return getDescriptorForType().getValues().get(ordinal());
  }

  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return ProtoDescriptors.enumDescriptorOf(StaplingMode.class);
  }
}
