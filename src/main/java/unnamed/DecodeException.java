/*
 * Checked IOException subtype, with or without a detail message.
 */
package unnamed;

import java.io.IOException;

public final class DecodeException extends IOException {
    public DecodeException() {
    }

    public DecodeException(String str) {
        super(str);
    }
}
