package unnamed;

/**
 * A vertical bias with value equality, which maps a size to a position.
 */
public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    public final int computePosition(int i) {
        // For i 10, bias -1 gives 0, bias 0 gives 5 and bias 1 gives 10. Bias 0.5 gives round(1.5
        // × 5) = round(7.5) = 8.
        return Math.round((1 + this.bias) * (((float) i) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Float.hashCode.
        return Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return ErrorLogger2.appendFloat(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
