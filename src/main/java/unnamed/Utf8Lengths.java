package unnamed;

/**
 * UTF-8 byte counts for the part of a string that holds chars at or above U+0800
 * (CronetCompatUtils.utf8Length counts the plain ASCII and two-byte prefix itself).
 */
public final class Utf8Lengths {

    private Utf8Lengths() {
    }

    /**
     * Bytes that the chars from start to the end of value take beyond one byte each: one more for
     * a char below U+0800 and above U+007F, two more for any other char, and a surrogate pair (4
     * bytes for 2 chars) counted once at its high half. A surrogate without its partner throws
     * UnpairedSurrogateException.
     */
    public static int countFrom(int start, String value) {
        int length = value.length();
        int extra = 0;
        for (int i = start; i < length; i++) {
            char c = value.charAt(i);
            if (c < '\u0800') {
                extra += (0x7f - c) >>> 31;
            } else {
                extra += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    int codePoint = Character.codePointAt(value, i);
                    if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new UnpairedSurrogateException(i, length);
                    }
                    i++;
                }
            }
        }
        return extra;
    }
}
