package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;
import okio.BufferedSource;
import kotlin.text.Charsets;

/** HTTP/2 frame reading helpers. */
public final class Http2Util {
  public static final Logger LOGGER = Logger.getLogger(Http2Connection2.class.getName());
  public static final BufferSource PREFACE;

  static {
    BufferSource preface = new BufferSource("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n".getBytes(Charsets.UTF_8));
    preface.utf8 = "PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n";
    PREFACE = preface;
  }

  /** Returns the frame length left after removing the padding. */
  public static int remainingAfterPadding(int length, byte flags, short padding) {
    // Flag bit 0x8 (PADDED) means the first payload byte holds the pad length. That byte is not
    // part of the padded data, so it comes off the length first.
    if ((flags & 8) != 0) {
      length--; // Leading byte in the data or headers frame indicates padding.
    }
    if (padding > length) {
      throwIoException("PROTOCOL_ERROR padding %s > remaining length %s", padding, length);
    }
    return (short) (length - padding);
  }

  /**
   * Reads a 24-bit big-endian integer from {@code source}.
   */
  public static int readMedium(BufferedSource source) {
    // Masking with 0xff stops sign extension. For example, bytes 0x01 0x02 0x03 give 66051, and a
    // byte 0x80 counts as 128, not -128.
    return (source.readByte() & 0xff) << 16
            | (source.readByte() & 0xff) << 8
            | (source.readByte() & 0xff);
  }

  /**
   * Throws a checked IOException without declaring it.
   */
  public static void throwIoException(String format, Object... args) {
    try {
      throw new IOException(String.format(Locale.US, format, args));
    } catch (IOException e) {
      throw rethrow(e);
    }
  }

  /**
   * The cast to the type variable T is erased, so a checked exception can be thrown without being
   * declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }


}
