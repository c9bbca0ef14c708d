package unnamed;

import com.google.protobuf.ProtocolMessageEnum;

public enum Priority2 implements ProtocolMessageEnum {
    DEFAULT,
    HIGH,
    UNRECOGNIZED;

    static {
        // The result is discarded; the call only runs during class initialization.
        values();
    }
}
