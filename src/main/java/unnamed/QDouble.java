/*
 * QValue holding one double, equal by Double.compare, so NaN equals NaN while 0.0 and -0.0 differ;
 * Double.hashCode keeps the hash consistent with that equality.
 */
package unnamed;

public final class QDouble implements QValue {
    public final double value;

    public QDouble(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QDouble) {
            double d = ((QDouble) obj).value;
            if (Double.compare(this.value, d) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "QDouble(value=" + this.value + ")";
    }
}
