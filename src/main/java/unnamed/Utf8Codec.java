/*
 * Encodes Java strings to UTF-8 bytes and checks byte ranges for well-formed UTF-8. encodeUtf8
 * writes at most maxBytes bytes from startOffset and returns the offset after the last byte
 * written. It copies a leading ASCII run directly, then encodes char by char, and on an unpaired
 * surrogate hands the whole string to String.getBytes. isValidUtf8 walks the signed bytes in
 * [index, limit), checking each lead byte against the continuation bytes it requires.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {

    public static final int ZERO;

    static {
        ZERO = 0;
        int flag = RuntimeFlags.value;
    }

    public static int encodeUtf8(int startOffset, int maxBytes, String string, byte[] bytes) {
        final int lengthAtStart = string.length();
        int offset = startOffset;
        // limit is exclusive: startOffset 10 and maxBytes 5 allow writes to indexes 10 through 14.
        int limit = offset + maxBytes;

        int characters = 0;
        char character;
// Optimize for the case where we know this string is ascii.
        while (characters < lengthAtStart && characters + offset < limit && (character = string.charAt(characters)) < 0x80) {
            bytes[offset + characters] = (byte) character;
            characters++;
        }

        // Every char took one byte, so the end offset is the start plus the string length.
        if (characters == lengthAtStart) {
// Successfully encoded the entire string.
            return offset + lengthAtStart;
        }

        // The char loop resumes at the first char the ASCII loop did not write, whether that char
        // was non-ASCII or did not fit.
        offset += characters;
        for (; characters < lengthAtStart; characters++) {
            character = string.charAt(characters);

            if (character < 0x80 && offset < limit) {
                bytes[offset++] = (byte) character;
            } else if (character < 0x800 && offset <= limit - 2) {
// 11 bits, two UTF-8 bytes
                bytes[offset++] = (byte) ((0xF << 6) | (character >>> 6));
                bytes[offset++] = (byte) (0x80 | (0x3F & character));

            } else if ((character < Character.MIN_SURROGATE || Character.MAX_SURROGATE < character)
                    && offset <= limit - 3) {
// Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                bytes[offset++] = (byte) ((0xF << 5) | (character >>> 12));
                bytes[offset++] = (byte) (0x80 | (0x3F & (character >>> 6)));
                bytes[offset++] = (byte) (0x80 | (0x3F & character));
            } else if (offset <= limit - 4) {
// Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
// four UTF-8 bytes
                final char high;
                if (characters + 1 != string.length()) {
                    high = string.charAt(characters + 1);
                    if (Character.isSurrogatePair(character, high)) {
                        int codePoint = Character.toCodePoint(character, high);
                        // The cast leaves a 0xF0 lead; e.g. U+1F600 gives 0xF0, 0x9F, 0x98, 0x80.
                        bytes[offset++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                        bytes[offset++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                        bytes[offset++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                        bytes[offset++] = (byte) (0x80 | (0x3F & codePoint));
                        characters++;
                        continue;
                    }
                    characters++;
                }
// An unpaired surrogate: the whole string is encoded again by the platform encoder.
                {
                    // Encoding restarts at startOffset, so bytes written so far are overwritten,
                    // and the length is checked against the full maxBytes budget.
                    byte[] strBytes = string.getBytes(StandardCharsets.UTF_8);
                    int length = strBytes.length;
                    if (length > maxBytes) {
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8" +
                                " string");
                    }
                    System.arraycopy(strBytes, 0, bytes, startOffset, length);
                    return startOffset + length;
                }
            } else {
// An unpaired surrogate still falls back to the platform encoder.
                if (character >= Character.MIN_SURROGATE && character <= Character.MAX_SURROGATE
                        && (characters + 1 == string.length()
                        || !Character.isSurrogatePair(character, string.charAt(characters + 1)))) {
                    byte[] strBytes = string.getBytes(StandardCharsets.UTF_8);
                    int length = strBytes.length;
                    if (length > maxBytes) {
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8" +
                                " string");
                    }
                    System.arraycopy(strBytes, 0, bytes, startOffset, length);
                    return startOffset + length;
                }
                // Reached when a char needs more bytes than remain, e.g. U+00E9 with only one byte
                // left before limit.
                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
            }
        }
        return offset;

    }

    public static boolean isValidUtf8(int index, int limit, byte[] bytes) {
        // Skip the leading ASCII bytes.
        int i = index;
        // Java bytes are signed, so every ASCII byte is non-negative and every other byte is
        // negative.
        while (i < limit && bytes[i] >= 0) {
            i++;
        }

        if (i >= limit) return true;

        while (i < limit) {
            int byte1 = i;
            int byte2 = i + 1;
            i = bytes[byte1];

            if (i < 0) {
// Found a multi-byte sequence.
                if (i < -32) {
// A 2-byte sequence, {@code C2}..{@code DF}.
                    if (byte2 >= limit) {
                        // Truncated sequence.
                        return false;
                    }

                    // -62 is 0xC2 and -65 is 0xBF: leads 0x80 to 0xC1 fail, and the second byte
                    // must be a continuation byte, 0x80 to 0xBF.
                    if (i < -62 || bytes[byte2] > -65) {
                        // Invalid two-byte sequence.
                        return false;
                    }
                    i = byte2 + 1;
                } else if (i < -16) {
// A 3-byte sequence, {@code E0}..{@code EF}.
                    if (byte2 >= limit - 1) {
                        // Truncated sequence.
                        return false;
                    }

                    byte second = bytes[byte2];
                    if (second <= -65) {
                        // After an 0xE0 lead the second byte must be at least 0xA0 (-96), and
                        // after 0xED it must be below 0xA0; both then need a continuation byte
                        // third.
                        if ((i != -32 || second >= -96) && (i != -19 || second < -96)) {
                            if (bytes[byte2 + 1] <= -65) {
                                i = byte2 + 2;
                                continue;
                            }
                        }
                    }
                    return false;
                } else {
//  A 4-byte sequence.
                    if (byte2 >= limit - 2) {
                        // Truncated sequence.
                        return false;
                    }

                    byte second = bytes[byte2];
                    // The shift test passes only leads 0xF0 to 0xF4 with an in-range second byte:
                    // 0xF0 with 0x8F gives -1 after the shift and fails, 0xF4 with 0x90 gives 1
                    // and fails, while 0xF0 with 0x90 gives 0.
                    if (second <= -65 && (i << 28) + (second + 112) >> 30 == 0 && bytes[byte2 + 1] <= -65) {
                        int byte4 = byte2 + 2;
                        if (bytes[byte4] <= -65) {
                            i = byte4 + 1;
                            continue;
                        }
                    }
                    return false;
                }
            } else {
                // We may have a well-formed, single-byte sequence.
                i = byte2;
            }
        }

        return true;
    }

}
