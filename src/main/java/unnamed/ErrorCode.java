package unnamed;

/**
 * HTTP/2 error codes (RFC 7540, section 7), carried by GOAWAY and RST_STREAM frames and by
 * ExceptionBase. code() is the 32-bit value written on the wire.
 */
public enum ErrorCode {
    NO_ERROR(0x0),
    PROTOCOL_ERROR(0x1),
    INTERNAL_ERROR(0x2),
    FLOW_CONTROL_ERROR(0x3),
    SETTINGS_TIMEOUT(0x4),
    STREAM_CLOSED(0x5),
    FRAME_SIZE_ERROR(0x6),
    REFUSED_STREAM(0x7),
    CANCEL(0x8),
    COMPRESSION_ERROR(0x9),
    CONNECT_ERROR(0xA),
    ENHANCE_YOUR_CALM(0xB),
    INADEQUATE_SECURITY(0xC),
    HTTP_1_1_REQUIRED(0xD);

    private static final ErrorCode[] BY_CODE;

    static {
        ErrorCode[] values = values();
        BY_CODE = new ErrorCode[values.length];
        for (ErrorCode error : values) {
            BY_CODE[(int) error.code] = error;
        }
    }

    private final long code;

    ErrorCode(long code) {
        this.code = code;
    }

    public long code() {
        return this.code;
    }

    /**
     * The error for a wire value, or null for a value no error has (peers may send unknown codes).
     */
    public static ErrorCode valueOf(long value) {
        return value >= 0 && value < BY_CODE.length ? BY_CODE[(int) value] : null;
    }
}
