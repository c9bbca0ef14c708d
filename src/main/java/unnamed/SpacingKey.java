/*
 * Immutable key made of a float ratio and three ints. Two keys are equal only when all four fields
 * match, and the hash is built from the same four values.
 */
package unnamed;

public final class SpacingKey implements ValueKey {

    public final int columns;
    public final int rows;
    public final int spacing;
    public final float ratio;

    public SpacingKey(float ratio, int columns, int rows, int spacing) {
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
        this.ratio = ratio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SpacingKey) {
            SpacingKey other = (SpacingKey) obj;
            // The ratio is compared with ==, so a key whose ratio is NaN equals only itself,
            // through the reference check above.
            if (this.columns == other.columns && this.rows == other.rows && this.spacing == other.spacing && this.ratio == other.ratio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The ints go through a 31-multiplier chain seeded with 217. For columns 2, rows 3 and
        // spacing 4: 219*31=6789, +3=6792, *31=210552, +4=210556, *31=6527236. The raw bits of
        // ratio are then added to that.
        return Float.floatToRawIntBits(this.ratio) + (((((((217 + this.columns) * 31) + this.rows) * 31) + this.spacing) * 31));
    }
}
