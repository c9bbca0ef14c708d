/*
 * Immutable int and boolean pair used as a value key. Two keys are equal only when they have
 * exactly this class and both fields match.
 */
package unnamed;

public final class IntBooleanKey {
    public final int value;
    public final boolean flag;

    public IntBooleanKey(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntBooleanKey.class != obj.getClass()) {
            return false;
        }
        IntBooleanKey other = (IntBooleanKey) obj;
        if (this.value == other.value && this.flag == other.flag) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is value times 31, plus 1 when flag is set; for example, (2, true) gives 63.
        int i;
        int i2 = this.value * 31;
        if (this.flag) {
            i = 1;
        } else {
            i = 0;
        }
        return i2 + i;
    }
}
