/*
 * Numeric printer-parser, with default widths of 2 and 2, that reduces a value modulo an entry of
 * EXCEED_POINTS. The entry is chosen by whether the value falls in a window that starts at a base
 * value: the field's value in baseValue when one is given, else 0. The width-changing methods
 * return new instances that keep the same field, widths and base, and toString shows 0 for a
 * missing base.
 */
package unnamed;

import androidx.compose.material3.CalendarDate;
import android.nfc.FormatException;

public final class ReducedPrinterParser extends NumericPrinterParser {
    public static final CalendarDate BASE_DATE = CalendarDate.of(2000, 1, 1);
    public final ChronoDate baseValue;

    public ReducedPrinterParser(PrintContext printContext, ChronoDate baseValue) {
        super(printContext, 2, 2, 4);
        // With no base date, 0 must be a valid value of the field, and the table entry at index 2
        // must fit in an int.
        if (baseValue == null) {
            if (!printContext.range().isValidValue(0L)) {
                Errors.throwIllegalArgument("The base value must be within the range of the field");
                throw null;
            }
            if (NumericPrinterParser.EXCEED_POINTS[2] > 2147483647L) {
                throw new IllegalArgumentException("Unable to add printer-parser as the range exceeds the capacity of an int");
            }
        }
        this.baseValue = baseValue;
    }

    @Override
    public final long getValue(ParseContext context, long j) {
        long absValue = Math.abs(j);
        ChronoDate baseValue = this.baseValue;
        int baseFieldValue = 0;
        if (baseValue != null) {
            Chronologies.from((AppLocaleSource) context.temporal);
            // The base is this field's value read from baseValue.
            baseFieldValue = CalendarDate.from(baseValue).get(field);
        }
        int[] exceedPoints = NumericPrinterParser.EXCEED_POINTS;
        // Values in [base, base + EXCEED_POINTS[minWidth]) are reduced by the minWidth entry and
        // all others by the maxWidth entry; the absolute value is reduced, so any sign is dropped.
        if (j < baseFieldValue || j >= baseFieldValue + exceedPoints[this.minWidth]) {
            return absValue % exceedPoints[this.maxWidth];
        }
        return absValue % exceedPoints[this.minWidth];
    }

    @Override
    public final NumericPrinterParser withFixedWidth() {
        // An instance whose subsequent width is already -1 is returned as is.
        return this.subsequentWidth == -1 ? this : new ReducedPrinterParser(this.field, this.minWidth, this.maxWidth, this.baseValue, -1);
    }

    @Override
    public final NumericPrinterParser withSubsequentWidth(int i) {
        // Adds to the current subsequent width: starting from -1, adding 3 gives 2.
        return new ReducedPrinterParser(this.field, this.minWidth, this.maxWidth, this.baseValue, this.subsequentWidth + i);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReducedValue(").append(this.field).append(",").append(this.minWidth).append(",").append(this.maxWidth)
                .append(",");
        Object baseValue = this.baseValue;
        return builder.append(baseValue == null ? Integer.valueOf(0) : baseValue).append(")").toString();
    }

    public ReducedPrinterParser(PrintContext printContext, int i, int i2, ChronoDate baseValue, int i3) {
        // Used by the with-methods; it skips the base-value checks that the other constructor
        // performs.
        super(printContext, i, i2, 4, i3);
        this.baseValue = baseValue;
    }
}
