/*
 * Abstract base for a color space identified by a name, a packed model value and an id from -1 to
 * 63. Subclasses supply the conversions and the per-component ranges. Equality is built from those
 * three fields, with models compared through AppLocaleSource.isSameModel.
 */
package unnamed;

public abstract class ColorSpace2 {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace2(int id, String name, long model) {
        this.name = name;
        this.model = model;
        this.id = id;
        // A zero-length name or an id outside -1..63 (say 64) is rejected. If
        // Failures.illegalArgument returns, throw null still raises a NullPointerException, so no
        // instance leaves the constructor. A null name fails earlier, on length().
        if (name.length() == 0) {
            Failures.illegalArgument("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }
        if (id < -1 || id > 63) {
            Failures.illegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    public abstract long convertToPacked(float f, float f2, float f3);

    public abstract long transformTo(float r, float g, float b, float a, ColorSpace2 colorSpace2);

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    /**
     * Defaults to false; subclasses may override it.
     */
    public boolean isWideGamut() {
        return false;
    }

    public abstract float convertToFloat(float f, float f2, float f3);

    public int hashCode() {
        return StringBuilderHelper.combineHash(this.name.hashCode() * 31, this.model, 31) + this.id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorSpace2 colorSpace = (ColorSpace2) obj;
        if (this.id != colorSpace.id || !this.name.equals(colorSpace.name)) {
            return false;
        }
        return AppLocaleSource.isSameModel(this.model, colorSpace.model);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(this.name);
        sb.append("");
        sb.append(this.id);
        sb.append(", model=");
        sb.append((Object) AppLocaleSource.modelToString(this.model));
        sb.append(')');
        return sb.toString();
    }
}
