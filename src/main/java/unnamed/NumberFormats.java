/*
 * Holds two shared decimal formats with root-locale symbols: PRECISE_FORMAT always shows six
 * decimals, and SHORT_FORMAT shows up to two, cut toward zero, so 1.239 prints "1.23" and 0.5
 * prints ".5".
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class NumberFormats {
    public static final DecimalFormat PRECISE_FORMAT = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    public static final DecimalFormat SHORT_FORMAT;

    static {
        DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        SHORT_FORMAT = decimalFormat;
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
    }

}
