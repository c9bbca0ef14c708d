package unnamed;

/**
 * UTF-8 encoding helpers.
 */
public abstract class Utf82 {

    /**
     * The {@link PreferencesProvider} for encoding utf8.
     */
    public static final PreferencesProvider utf8Encoder =
            UnsafeAccess.available && UnsafeAccess.aligned && !Platform.isJvmOnly()
                    ? new Utf8Codec2()
                    : new Utf8Fallback();

    /**
     * Calculates the length of a byte array containing the UTF-8 representation of {@code sequence}.
     * Throws {@link IllegalSurrogateException} if {@code sequence} contains an unpaired surrogate.
     */
    public static int utf8Length(String sequence) {
        int utf16Length = sequence.length();
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 128) {
            i++;
        }

        // Starts from one byte per UTF-16 unit; the loops add the extra bytes.
        int utf8Length = utf16Length;

        // This loop optimizes for UCS-2
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            if (c < 2048) {
                // 127 - c is negative only for c >= 128, so the shift yields 1 or 0. Example: 'é'
                // (233) adds 1, making 2 bytes.
                utf8Length += 127 - c >>> 31; // number of bytes missing for this char
                i++;
            } else {
                // From the first char >= 2048 this loop handles the rest of the string, then the
                // outer loop ends.
                int extra = 0;
                for (; i < utf16Length; i++) {
                    char ch = sequence.charAt(i);
                    if (ch < 2048) {
                        extra += 127 - ch >>> 31;
                    } else {
                        // Chars >= 2048 take 3 bytes, so +2. A surrogate pair is two units taking
                        // 4 bytes, also +2, and i++ skips the low half. Example: "€" is 3 bytes
                        // and a pair is 4.
                        extra += 2;
                        if ('\ud800' <= ch && ch <= '\udfff') {
                            // A surrogate must start a valid pair
                            if (Character.codePointAt(sequence, i) < 65536) {
                                throw new IllegalSurrogateException(i, utf16Length);
                            }
                            i++;
                        }
                    }
                }
                utf8Length += extra;
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // The int sum wrapped around; report the real length
            Failures.fail(utf8Length + 4294967296L, "UTF-8 length does not fit in int: ");
            return 0;
        }
        return utf8Length;
    }

}
