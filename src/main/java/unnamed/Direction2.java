package unnamed;

public enum Direction2 implements com.google.protobuf.ProtocolMessageEnum {
    UNSPECIFIED,
    INBOUND,
    OUTBOUND,
    UNRECOGNIZED;

    static {
        values();
    }

    Direction2() {}
}
