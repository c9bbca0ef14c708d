package unnamed;

/**
 * Collects the five values of one rollout assignment. setFlags gets bit 1 once templateVersion is
 * set; build refuses while any value is missing and names the missing ones.
 */
public final class RolloutBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;

    public final RolloutAssignment2 build() {
        if (this.setFlags == 1 && this.rolloutId != null && this.variantId != null && this.parameterKey != null && this.parameterValue != null) {
            return new RolloutAssignment2(this.rolloutId, this.variantId, this.parameterKey, this.parameterValue, this.templateVersion);
        }
        StringBuilder sb = new StringBuilder();
        if (this.rolloutId == null) {
            sb.append(" rolloutId");
        }
        if (this.variantId == null) {
            sb.append(" variantId");
        }
        if (this.parameterKey == null) {
            sb.append(" parameterKey");
        }
        if (this.parameterValue == null) {
            sb.append(" parameterValue");
        }
        if ((this.setFlags & 1) == 0) {
            sb.append(" templateVersion");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
