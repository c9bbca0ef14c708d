package unnamed;

/**
 * Thrown when a request signature (the HMAC-SHA256 of SdkUtils2.hmacSha256) cannot be computed,
 * e.g. because the key is invalid.
 */
public class SigningException extends RuntimeException {
    public SigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
