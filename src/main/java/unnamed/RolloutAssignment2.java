/*
 * Value object for one rollout assignment, made up of rollout id, variant, parameter key and
 * value, and template version. It provides field-by-field equality, a matching hash code and a
 * readable toString.
 */
package unnamed;

public final class RolloutAssignment2 extends Assignment {
    public final String parameterKey;
    public final String parameterValue;
    public final String rolloutId;
    public final long templateVersion;
    public final String variantId;

    public RolloutAssignment2(String str, String str2, String str3, String str4, long j) {
        this.rolloutId = str;
        this.variantId = str2;
        this.parameterKey = str3;
        this.parameterValue = str4;
        this.templateVersion = j;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{");
        sb.append("rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        // Appends the version and then the closing brace, and returns the finished string.
        return CommonHelpers2.appendLongAndString(this.templateVersion, "}", sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Assignment)) {
            return false;
        }
        RolloutAssignment2 assignment = (RolloutAssignment2) obj;
        // equals is called directly on each string field of this object, so those fields must be
        // non-null.
        return this.rolloutId.equals(assignment.rolloutId) && this.variantId.equals(assignment.variantId) && this.parameterKey.equals(assignment.parameterKey) && this.parameterValue.equals(assignment.parameterValue) && this.templateVersion == assignment.templateVersion;
    }

    @Override
    public final int hashCode() {
        long j = this.templateVersion;
        // Each step XORs in one field's hash and multiplies by the prime 1000003. The long version
        // folds its high 32 bits into the low ones; for example, 0x100000002 gives 1 ^ 2 = 3.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }
}
