/*
 * Holds optional start and end values with optional labels, an optional limit, a fill mode and an
 * interpolation ordering. toMap turns the settings into a map with short keys and leaves out
 * anything unset or at its default. toString prints that map. equals and hashCode compare the
 * direction resolved by isInward rather than the raw fillMode, so an unset mode matches the mode
 * it resolves to.
 */
package unnamed;

import java.util.HashMap;

public final class SeriesBounds {
    /**
     * Shared instance with every field at its default, for which isEmpty returns true.
     */
    public static final SeriesBounds DEFAULT = new SeriesBounds();
    public Identifier startValue = null;
    public NodeType startLabel = null;
    public Identifier endValue = null;
    public NodeType endLabel = null;
    public Integer limit;
    /**
     * 0 means unset. In that case isInward and toMap derive the side from whether a start value
     * exists.
     */
    public int fillMode;
    public NodeIndex interpolation = PriorityOrder.INSTANCE;
    public String tag = null;

    /**
     * String, boolean, number and Default values pass through unchanged. A long becomes a number
     * holding the same value as a double. Any other type is reported through Decryptor.checkState
     * with a false condition and then yields null.
     */
    public static Identifier normalizeValue(Identifier value) {
        if ((value instanceof StringIdentifier) || (value instanceof BooleanIdentifier) || (value instanceof NumberIdentifier) || (value instanceof Default)) {
            return value;
        }
        if (value instanceof LongIdentifier) {
            return new NumberIdentifier(Long.valueOf(((LongIdentifier) value).value).doubleValue(), Default.INSTANCE);
        }
        Decryptor.checkState(false, "Unexpected value passed to normalizeValue: %s", value.getValue());
        return null;
    }

    /**
     * sp and sn hold the start value and label, and ep and en the end value and label. l holds the
     * limit, vf the side and i the interpolation. A label is written only when its value is
     * present.
     */
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        if (hasStart()) {
            hashMap.put("sp", this.startValue.getValue());
            if (this.startLabel != null) {
                hashMap.put("sn", this.startLabel.name);
            }
        }
        if (this.endValue != null) {
            hashMap.put("ep", this.endValue.getValue());
            if (this.endLabel != null) {
                hashMap.put("en", this.endLabel.name);
            }
        }
        if (this.limit != null) {
            hashMap.put("l", this.limit);
            int mode = this.fillMode;
            if (mode == 0) {
                // An unset mode resolves to 1 when a start exists and to 2 otherwise. For example,
                // limit 10 with only an end value gives mode 2.
                mode = hasStart() ? 1 : 2;
            }
            switch (ErrorLogger2.fillModeIndex(mode)) {
                case 0:
                    hashMap.put("vf", "l");
                    break;
                case 1:
                    hashMap.put("vf", "r");
                    break;
            }
        }
        // The default ordering is omitted, so only a non-default interpolation appears under i.
        if (!this.interpolation.equals(PriorityOrder.INSTANCE)) {
            hashMap.put("i", this.interpolation.toValue());
        }
        return hashMap;
    }

    public final boolean hasStart() {
        return this.startValue != null;
    }

    /**
     * Mode 1 counts as inward, mode 0 follows hasStart, and every other mode counts as not inward.
     */
    public final boolean isInward() {
        switch (this.fillMode) {
            case 0:
                return hasStart();
            case 1:
                return true;
            default:
                return false;
        }
    }

    public final boolean isEmpty() {
        // Only the bounds and the limit count here. A fill mode or an interpolation on its own
        // does not make the bounds non-empty.
        return !hasStart() && this.endValue == null && this.limit == null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly; a subclass instance is never equal.
        if (obj == null || SeriesBounds.class != obj.getClass()) {
            return false;
        }
        SeriesBounds seriesBounds = (SeriesBounds) obj;
        if (this.limit != null ? this.limit.equals(seriesBounds.limit) : seriesBounds.limit == null) {
            if (this.interpolation.equals(seriesBounds.interpolation)) {
                if (this.endLabel != null ? this.endLabel.equals(seriesBounds.endLabel) : seriesBounds.endLabel == null) {
                    if (this.endValue != null ? this.endValue.equals(seriesBounds.endValue) : seriesBounds.endValue == null) {
                        if (this.startLabel != null ? this.startLabel.equals(seriesBounds.startLabel) : seriesBounds.startLabel == null) {
                            if ((this.startValue != null ? this.startValue.equals(seriesBounds.startValue) : seriesBounds.startValue == null) && isInward() == seriesBounds.isInward()) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the limit and the inward flag, using 1231 or 1237 as Boolean.hashCode does.
        // It then folds in the start and end values and the label names, multiplying by 31 at each
        // step, and adds the interpolation hash last.
        int result = ((this.limit != null ? this.limit.intValue() : 0) * 31 + (isInward() ? 1231 : 1237)) * 31;
        int result2 = (result + (this.startValue != null ? this.startValue.hashCode() : 0)) * 31;
        int result3 = (result2 + (this.startLabel != null ? this.startLabel.name.hashCode() : 0)) * 31;
        int result4 = (result3 + (this.endValue != null ? this.endValue.hashCode() : 0)) * 31;
        int result5 = (result4 + (this.endLabel != null ? this.endLabel.name.hashCode() : 0)) * 31;
        return this.interpolation.hashCode() + result5;
    }

    @Override
    public final String toString() {
        return toMap().toString();
    }
}
