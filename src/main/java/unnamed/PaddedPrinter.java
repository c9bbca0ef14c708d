/*
 * Wraps another printer and left-pads its output to minWidth with padChar, failing with
 * PrintFailureException when the output is already longer than minWidth.
 */
package unnamed;

public final class PaddedPrinter implements TemporalPrinter {
    public final TemporalPrinter delegate;
    public final int minWidth;
    public final char padChar;

    public PaddedPrinter(TemporalPrinter temporalPrinter, int i, char c) {
        this.delegate = temporalPrinter;
        this.minWidth = i;
        this.padChar = c;
    }

    @Override // unnamed.TemporalPrinter
    public final boolean print(PrintContext printContext, StringBuilder sb) {
        int length = sb.length();
        if (!this.delegate.print(printContext, sb)) {
            // If the delegate reports failure, nothing is padded and false is returned.
            return false;
        }
        // Width is measured only over what the delegate appended, starting at the recorded length.
        int length2 = sb.length() - length;
        int i = this.minWidth;
        if (length2 > i) {
            throw new PrintFailureException(MessageUtils.appendIntPair("Cannot print as output of ", length2, i, " characters exceeds pad width of "));
        }
        // Pads in front of the delegate's output.
        for (int i2 = 0; i2 < i - length2; i2++) {
            // Each pad goes in at the same index; with minWidth 4, pad '0' and output "7", three
            // inserts give "0007".
            sb.insert(length, this.padChar);
        }
        return true;
    }

    @Override
    public final String toString() {
        char c = this.padChar;
        String str = c == ' ' ? ")" : ")";
        if (c != ' ') {
            str = CharFormat.wrap(c, ",'", "')");
        }
        return "" + String.valueOf(this.delegate) + "," + this.minWidth + str;
    }
}
