/*
 * Holds four mutable float components that are read and written by index 0 to 3 through the
 * FloatStore get, set and size methods, so generic code can loop from 0 to size() without naming
 * fields. clear() zeroes all four in place.
 */
package unnamed;

public final class AnimationVector4D extends FloatStore {

    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public AnimationVector4D(float v1Value, float v2Value, float v3Value, float v4Value) {
        this.v1 = v1Value;
        this.v2 = v2Value;
        this.v3 = v3Value;
        this.v4 = v4Value;
    }

    @Override
    public final float get(int i) {
        // Indexes 0 to 3 map to v1 to v4 in order. Any other index, negative or 4 and above,
        // returns 0.0f instead of throwing.
        if (i == 0) {
            return this.v1;
        }
        if (i == 1) {
            return this.v2;
        }
        if (i == 2) {
            return this.v3;
        }
        if (i != 3) {
            return 0.0f;
        }
        return this.v4;
    }

    @Override
    public final int size() {
        return 4;
    }

    @Override
    public final FloatStore copy() {
        return new AnimationVector4D(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void clear() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
        this.v4 = 0.0f;
    }

    @Override
    public final void set(int i, float f) {
        // An index outside 0 to 3 is ignored, so set(5, 1f) leaves every component unchanged.
        if (i == 0) {
            this.v1 = f;
            return;
        }
        if (i == 1) {
            this.v2 = f;
            return;
        }
        if (i == 2) {
            this.v3 = f;
        } else {
            if (i != 3) {
                return;
            }
            this.v4 = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Components are compared with float ==, so a NaN component makes a vector unequal even to
        // itself, while 0.0f and -0.0f compare equal.
        return (obj instanceof AnimationVector4D) && ((AnimationVector4D) obj).v1 == this.v1 && ((AnimationVector4D) obj).v2 == this.v2 && ((AnimationVector4D) obj).v3 == this.v3 && ((AnimationVector4D) obj).v4 == this.v4;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.v4) + StringBuilderHelper.hashCombine(this.v3, StringBuilderHelper.hashCombine(this.v2, Float.hashCode(this.v1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector4D: v1 = " + this.v1 + "" + this.v2 + "" + this.v3 + "" + this.v4;
    }
}
