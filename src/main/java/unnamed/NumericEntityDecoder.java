/*
 * Turns one numeric character reference at position i into the character it names and writes that
 * character to the writer. The option set decides what happens when the closing semicolon is
 * missing.
 */
package unnamed;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Decodes numeric character references such as "&#65;" and "&#x41;". Returns the number of chars
 * consumed, or 0 when nothing at i is decoded.
 */
public final class NumericEntityDecoder extends TextTranslator {
    public final EnumSet<SemicolonPolicy> options;

    /**
     * When no options are given, a closing semicolon is required.
     */
    public NumericEntityDecoder(SemicolonPolicy... options) {
        if (options.length > 0) {
            this.options = EnumSet.copyOf(Arrays.asList(options));
        } else {
            this.options = EnumSet.copyOf(Arrays.asList(new SemicolonPolicy[]{SemicolonPolicy.semiColonRequired}));
        }
    }

    @Override
    public final int translate(String input, int i, StringWriter writer) {
        boolean z;
        int iParseInt;
        int length = input.length();
        // There must be "&#" at i and at least one more char after it, or the result is 0.
        if (input.charAt(i) != '&' || i >= length - 2 || input.charAt(i + 1) != '#') {
            return 0;
        }
        int i2 = i + 2;
        boolean z2 = false;
        char cCharAt = input.charAt(i2);
        // An x or X switches to hex and moves the digit start past it. A reference that ends right
        // after the x gives 0.
        if (cCharAt == 'x' || cCharAt == 'X') {
            i2 = i + 3;
            if (i2 == length) {
                return 0;
            }
            z = true;
        } else {
            z = false;
        }
        int i3 = i2;
        // Hex letters are scanned in both forms. In a decimal entity they make parseInt fail, so
        // "&#1a;" gives 0.
        while (i3 < length && ((input.charAt(i3) >= '0' && input.charAt(i3) <= '9') || ((input.charAt(i3) >= 'a' && input.charAt(i3) <= 'f') || (input.charAt(i3) >= 'A' && input.charAt(i3) <= 'F')))) {
            i3++;
        }
        // z2 records whether a semicolon directly follows the scanned digits.
        if (i3 != length && input.charAt(i3) == ';') {
            z2 = true;
        }
        if (!z2) {
            EnumSet<SemicolonPolicy> enumSet = this.options;
            // When the semicolon is missing, semiColonRequired gives 0 silently and
            // errorIfNoSemiColon logs, then gives 0. Any other option set decodes anyway. If both
            // options are set, semiColonRequired wins.
            if (enumSet == null || !enumSet.contains(SemicolonPolicy.semiColonRequired)) {
                EnumSet<SemicolonPolicy> enumSet2 = this.options;
                if (enumSet2 != null && enumSet2.contains(SemicolonPolicy.errorIfNoSemiColon)) {
                    Logger7.log("Semi-colon required at end of numeric entity");
                    return 0;
                }
            } else {
                return 0;
            }
        }
        // With no digits at all, parseInt fails and "&#;" gives 0. Numbers too large for an int
        // fail the same way.
        try {
            if (z) {
                iParseInt = Integer.parseInt(input.subSequence(i2, i3).toString(), 16);
            } else {
                iParseInt = Integer.parseInt(input.subSequence(i2, i3).toString(), 10);
            }
        } catch (NumberFormatException unused) {
            return 0;
        }
        // Values above the largest Unicode code point are refused with 0.
        if (iParseInt > Character.MAX_CODE_POINT) {
            return 0;
        }
        // Code points above 65535 need a surrogate pair, so two chars are written. Smaller values
        // go out as a single char.
        if (iParseInt > 65535) {
            char[] cArrChars = Character.toChars(iParseInt);
            writer.write(cArrChars[0]);
            writer.write(cArrChars[1]);
        } else {
            writer.write(iParseInt);
        }
        // Consumed length: "&#x41;" gives 4 + 1 + 1 = 6, and "&#65;" gives 4 + 1 = 5.
        return (i3 + 2) - i2 + (z ? 1 : 0) + (z2 ? 1 : 0);
    }
}
