/*
 * Unescapes one octal escape. A backslash at index followed by one to three octal digits is
 * written to out as the character with that code. The return value is the number of input
 * characters consumed, or 0 if there is no match.
 */
package unnamed;

import java.io.StringWriter;

public final class vba extends xr1 {
    @Override
    public final int a(String input, int index, StringWriter out) {
        int remaining = (input.length() - index) - 1;
        StringBuilder builder = new StringBuilder();
        if (input.charAt(index) != '\\' || remaining <= 0 || input.charAt(index + 1) < '0' || input.charAt(index + 1) > '7') {
            return 0;
        }
        builder.append(input.charAt(index + 1));
        if (remaining > 1 && input.charAt(index + 2) >= '0' && input.charAt(index + 2) <= '7') {
            builder.append(input.charAt(index + 2));
            // A third digit is taken only when the first is 0–3, which keeps the value at or below
            // octal 377. For "\101x" at index 0, 65 is written and 4 is returned; for "\477", only
            // "47" is read, 39 is written and 3 is returned.
            if (remaining > 2 && input.charAt(index + 1) >= '0' && input.charAt(index + 1) <= '3' && input.charAt(index + 3) >= '0' && input.charAt(index + 3) <= '7') {
                builder.append(input.charAt(index + 3));
            }
        }
        out.write(Integer.parseInt(builder.toString(), 8));
        return builder.length() + 1;
    }
}
