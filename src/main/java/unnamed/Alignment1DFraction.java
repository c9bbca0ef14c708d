package unnamed;

/**
 * Horizontal alignment given as a bias in [-1, 1]: -1 is the start edge, 0 the centre, 1 the end
 * edge. The horizontal counterpart of VerticalBias.
 */
public final class Alignment1DFraction {
    public final float bias;

    public Alignment1DFraction(float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Alignment1DFraction)) {
            return false;
        }
        return Float.compare(this.bias, ((Alignment1DFraction) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
