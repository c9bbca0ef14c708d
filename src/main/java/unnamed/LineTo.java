/*
 * Immutable path step to the point (x, y), passing kind 3 to PathStep, with value equality and a
 * readable toString.
 */
package unnamed;

public final class LineTo extends PathStep {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LineTo)) {
            return false;
        }
        LineTo other = (LineTo) o;
        // Float.compare rather than == makes NaN equal to itself and 0.0 differ from -0.0,
        // matching what Float.hashCode gives.
        if (Float.compare(x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(x) * 31;
        return Float.hashCode(y) + hash;
    }

    @Override
    public final String toString() {
        return ErrorLogger2.appendFloatAndClose(new StringBuilder("LineTo(x=").append(x).append(", y="), y, ')');
    }
}
