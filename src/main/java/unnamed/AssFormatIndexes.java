/*
 * Parses an ASS subtitle "Format:" line into the column positions of the start, end, style and
 * text fields, plus the total field count. Callers can then split each dialogue line into that
 * many fields and read each field by position. A null result means the line cannot be used because
 * it lacks start, end or text.
 */
package unnamed;

import android.text.TextUtils;

/** Column indexes of the start, end, style and text fields in a "Format:" line. */
public final class AssFormatIndexes {
    /**
     * Each index counts comma-separated fields from 0; style is -1 when the format has no style
     * column.
     */
    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int fieldCount;

    public AssFormatIndexes(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    /**
     * For example, "Format: layer, start, end, style, text" gives start 1, end 2, style 3, text 4
     * and fieldCount 5.
     */
    public static AssFormatIndexes parse(String formatLine) {
        SharedUtils.checkState(formatLine.startsWith("Format:"));
        String formatValuesString = formatLine.substring("Format:".length());
        String[] formatValues = TextUtils.split(formatValuesString, ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < formatValues.length; i++) {
            char c;
            // The key is trimmed, so spaces after commas do not matter; a repeated key keeps the
            // last position seen.
            String key = RangeUtils.normalize(formatValues[i].trim());
            // Each case value is checked again with equals, so a different key that shares a hash
            // still ends at 65535, which matches no field.
            switch (key.hashCode()) {
                case 3556653:
                    if (key.equals("text")) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 100571:
                    if (key.equals("end")) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 109757538:
                    if (key.equals("start")) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case 109780401:
                    if (key.equals("style")) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            if (c == 0) {
                startIndex = i;
            } else if (c == 1) {
                endIndex = i;
            } else if (c == 2) {
                styleIndex = i;
            } else if (c == 3) {
                textIndex = i;
            }
        }
        // Style is optional, but start, end and text are required.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new AssFormatIndexes(startIndex, endIndex, styleIndex, textIndex, formatValues.length);
    }
}
