package unnamed;

import java.io.IOException;

/**
 * Well-formed CBOR that breaks a canonical rule: keys out of order or repeated, non-minimal
 * lengths, or nesting deeper than allowed.
 */
public final class CborValidationException extends IOException {
    public CborValidationException(String message) {
        super(message);
    }
}
