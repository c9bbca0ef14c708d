package unnamed;

/**
 * An error answer of the server: its status code, its reason phrase and the message of its body.
 * ServerException copies the three into the IOException it throws.
 */
public final class ErrorResponse {
    public final int code;
    public final String reason;
    public final String message;

    public ErrorResponse(int code, String reason, String message) {
        this.code = code;
        this.reason = reason;
        this.message = message;
    }
}
