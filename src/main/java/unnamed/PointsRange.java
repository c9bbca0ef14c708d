/*
 * An immutable pair of ints whose equality, hash and text form all use both fields. min and max
 * are stored as given, with no check that min is at most max.
 */
package unnamed;

public final class PointsRange {
    public final int min;
    public final int max;

    public PointsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be a
        // PointsRange with equal min and max, and null or any other type gives false.
        if (this != o) {
            if (!(o instanceof PointsRange)) {
                return false;
            }
            PointsRange pointsRange = (PointsRange)o;
            if (!(this.min == pointsRange.min)) {
                return false;
            }
            if (!(this.max == pointsRange.max)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * min + max, so (1, 2) hashes to 33; objects equal under equals get equal
        // hashes.
        return (Integer.hashCode(min) * 31 + Integer.hashCode(max));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointsRange(min=");
        sb.append(min);
        sb.append(", max=");
        sb.append(max);
        sb.append(")");
        return sb.toString();
    }
}
