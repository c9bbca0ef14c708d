/*
 * Checked I/O exception for CBOR decoding failures, built from a message or from a wrapped cause
 * with a fixed message.
 */
package unnamed;

import java.io.IOException;

public final class CborDecodeException extends IOException {
  public CborDecodeException(String message) {
    super(message);
  }

  public CborDecodeException(Exception exception) {
    super("Error in decoding CborValue from bytes", exception);
  }
}
