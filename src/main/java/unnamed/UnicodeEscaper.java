/*
 * Turns code points into backslash-u escape sequences. A code point below 32 or above maxPrintable
 * is written escaped and reported as handled with true. Any other code point writes nothing and
 * returns false. Code points up to 65535 become four hex digits from a digit table. Larger ones
 * are split into a UTF-16 surrogate pair, and each half is written as uppercase hex.
 */
package unnamed;

import java.io.StringWriter;
import java.util.Locale;

public final class UnicodeEscaper extends CodePointMatcher {
    public final int maxPrintable;

    public UnicodeEscaper(int maxPrintable) {
        this.maxPrintable = maxPrintable;
    }

    @Override
    public final boolean matchCodePoint(int codePoint, StringWriter writer) {
        try {
            // For example, with maxPrintable 126: 65 returns false, while 10 and 233 are written
            // as backslash-u 000A and 00E9.
            if (codePoint < 32 || codePoint > this.maxPrintable) {
                if (codePoint > 65535) {
                    // Escape both halves of the surrogate pair.
                    char[] chars = Character.toChars(codePoint);
                    // For example, U+1F600 splits into the chars D83D and DE00, giving two
                    // escapes. Surrogates always have four hex digits, so no padding is needed.
                    String string = "\\u";
                    String string2 = Integer.toHexString(chars[0]);
                    Locale locale = Locale.ENGLISH;
                    string = String.valueOf(string);
                    string2 = String.valueOf(string2.toUpperCase(locale));
                    String string4 = "\\u";
                    String string5 = String.valueOf(string4);
                    string2 = string.concat(string2);
                    String string6 = Integer.toHexString(chars[1]);
                    String string7 = string6.toUpperCase(locale);
                    String string8 = String.valueOf(string7);
                    string4 = String.valueOf(string5).concat(string8);
                    string2 = String.valueOf(string2).concat(string4);
                    writer.write(string2);
                    return true;
                }
                else {
                    writer.write("\\u");
                    char[] digits = HexChars.DIGITS;
                    // Each shift picks one 4-bit nibble, from the highest to the lowest. For
                    // 0x00E9 the nibbles 0, 0, E, 9 index the digit table.
                    char digit = digits[(codePoint >> 12 & 0xF)];
                    writer.write(digit);
                    digit = digits[(codePoint >> 8 & 0xF)];
                    writer.write(digit);
                    digit = digits[(codePoint >> 4 & 0xF)];
                    writer.write(digit);
                    digit = digits[(codePoint & 0xF)];
                    writer.write(digit);
                    return true;
                }
            }
            else {
                return false;
            }
        }
        catch (Throwable throwable) {
            // An IOException from the writer leaves unchanged, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, propagates as is. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
