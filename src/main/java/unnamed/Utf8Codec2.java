/*
 * Converts between UTF-8 bytes and Java strings, checking decoded input strictly and encoding by
 * hand into a bounded window of an array. decodeUtf8 uses the platform decoder and verifies only
 * when a replacement character appears, while encodeUtf8 copies an ASCII prefix in a fast loop
 * before switching to per-character sequences of one to four bytes.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Codec2 extends FloatFormatter {

    @Override
    public final String decodeUtf8(int offset, int size, byte[] bytes) throws InvalidUtf8Exception {
        Charset charset;
        String text = new String(bytes, offset, size, charset = ProtoInternal.UTF_8);
        // The decoder turns malformed bytes into U+FFFD, but a real U+FFFD in valid input
        // re-encodes to the same bytes, so only a mismatch after re-encoding marks the input
        // invalid.
        if (text.indexOf('\ufffd') >= 0
            && !Arrays.equals(text.getBytes(charset), Arrays.copyOfRange(bytes, offset, size + offset))) {

            throw InvalidUtf8Exception.create();
        }
        return text;
    }

    /**
     * Writes into buffer from offset up to offset + size and returns the position just after the
     * last byte written; an empty string writes nothing and returns offset.
     */
    @Override
    public final int encodeUtf8(int offset, int size, String string, byte[] buffer) {
        long offset2 = (long) offset;
        long bufferIndex = offset2 + (long) size;
        int stringLength = string.length();
        int stringIndex;
        int stringIndex2;
        char character;
        // The window must fit inside the array and hold at least one byte per char, otherwise the
        // last char and the window end are reported.
        if (stringLength <= size && buffer.length - size >= offset) {
            for (stringIndex = 0; stringIndex < stringLength; ++stringIndex) {
                character = string.charAt(stringIndex);
                if (character >= 128) {
                    break;
                }

                UnsafeMemory.putByte(buffer, offset2++, (byte) character);
            }

            if (stringIndex == stringLength) {
                return (int) offset2;
            } else {
                for (; stringIndex < stringLength; ++stringIndex) {
                    character = string.charAt(stringIndex);
                    if (character < 128 && offset2 < bufferIndex) {
                        UnsafeMemory.putByte(buffer, offset2++, (byte) character);
                    } else if (character < 2048 && offset2 <= bufferIndex - 2L) {
                        // For é (233) this writes 960|3, whose low byte is 0xC3, then 128|41 =
                        // 0xA9; the high bits of 960 and 480 fall away in the byte cast.
                        UnsafeMemory.putByte(buffer, offset2++, (byte) (960 | character >>> 6));
                        UnsafeMemory.putByte(buffer, offset2++, (byte) (128 | character & 63));
                    } else if (('\ud800' <= character && character <= '\udfff') || offset2 > bufferIndex - 3L) {
                        if (offset2 <= bufferIndex - 4L) {
                            if (stringIndex + 1 != stringLength) {
                                stringIndex2 = string.charAt(stringIndex + 1);
                                if (!Character.isSurrogatePair(character, (char) stringIndex2)) {
                                    stringIndex++;
                                    throw new BadSurrogateException(stringIndex - 1, stringLength);
                                }

                                stringIndex++;
                                int codePoint = Character.toCodePoint(character, (char) stringIndex2);
                                // For U+1F600 the four bytes come out as 0xF0, 0x9F, 0x98 and
                                // 0x80.
                                UnsafeMemory.putByte(buffer, offset2++, (byte) (240 | codePoint >>> 18));
                                UnsafeMemory.putByte(buffer, offset2++, (byte) (128 | 63 & codePoint >>> 12));
                                UnsafeMemory.putByte(buffer, offset2++, (byte) (128 | 63 & codePoint >>> 6));
                                UnsafeMemory.putByte(buffer, offset2++, (byte) (128 | codePoint & 63));
                                continue;
                            }

                            throw new BadSurrogateException(stringIndex - 1, stringLength);
                        }

                        if ('\ud800' <= character && character <= '\udfff' && (stringIndex + 1 == stringLength || !Character.isSurrogatePair(character, string.charAt(stringIndex + 1)))) {
                            throw new BadSurrogateException(stringIndex, stringLength);
                        }

                        throw new ArrayIndexOutOfBoundsException("Failed writing " + character + " at index " + offset2);
                    } else {
                        UnsafeMemory.putByte(buffer, offset2++, (byte) (480 | character >>> 12));
                        UnsafeMemory.putByte(buffer, offset2++, (byte) (128 | character >>> 6 & 63));
                        UnsafeMemory.putByte(buffer, offset2++, (byte) (128 | character & 63));
                    }
                }

                return (int) offset2;
            }
        } else {
            stringIndex2 = stringLength - 1;
            stringIndex = offset + size;
            throw new ArrayIndexOutOfBoundsException("Failed writing " + string.charAt(stringIndex2) + " at index " + stringIndex);
        }
    }

}
