package unnamed;

import com.google.protobuf.ProtocolMessageEnum;

public enum StaplingMode implements ProtocolMessageEnum {
  LENIENT_STAPLING,
  STRICT_STAPLING,
  MUST_STAPLE,
  /**
   * UNRECOGNIZED stands for wire values matching none of the constants above.
   */
  UNRECOGNIZED,
  ;

  static {
    values();
  }

  private StaplingMode() {}
}
