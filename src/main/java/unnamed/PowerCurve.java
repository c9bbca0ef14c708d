/*
 * Maps a value through x^(1/exponent), clamping negatives to zero first; for an exponent of 2.2,
 * 0.5 maps to about 0.73.
 */
package unnamed;

public final class PowerCurve implements androidx.compose.ui.graphics.colorspace.DoubleFunction {

    public final double exponent;

    public PowerCurve(double d) {
        this.exponent = d;
    }

    @Override
    public final double invoke(double d) {
        if (d < 0.0d) {
            d = 0.0d;
        }
        return Math.pow(d, 1.0d / this.exponent);
    }
}
