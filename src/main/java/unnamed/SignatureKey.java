/*
 * An immutable value key made of a label and two flags, compared field by field.
 */
package unnamed;

import android.text.TextUtils;

public final class SignatureKey {
    public final boolean active;
    public final boolean enabled;
    public final String label;

    public SignatureKey(String label, boolean enabled, boolean active) {
        this.label = label;
        this.enabled = enabled;
        this.active = active;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class comparison uses getClass rather than instanceof, so a subclass instance never
        // equals this key. TextUtils.equals treats two null labels as equal.
        if (other == null || other.getClass() != SignatureKey.class) {
            return false;
        }
        SignatureKey that = (SignatureKey) other;
        if (!TextUtils.equals(this.label, that.label) || this.enabled != that.enabled || this.active != that.active) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The label part
        // comes from LogUtils.hashTimes, and each flag is then folded in by multiplying by 31 and
        // adding.
        return (LogUtils.hashTimes(31, 31, this.label) + (this.enabled ? 1231 : 1237)) * 31 + (this.active ? 1231 : 1237);
    }
}
