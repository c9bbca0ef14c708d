// Stand-in for the builder of Firebase Crashlytics' CrashlyticsReport.Session.Event.RolloutAssignment (firebase-crashlytics,
// not served) under the name the unnamed R8 copy MultiTypeAdapter.read uses (fields set directly, as the caller does).
package unnamed;

/**
 * Collects the four values of one crash-report rollout assignment while MultiTypeAdapter.read walks its
 * JSON object. setFlags gets bit 1 once templateVersion is set (a long cannot show its absence); build
 * refuses while any value is missing and names the missing ones, as RolloutBuilder does for the flat form.
 */
public final class RolloutAssignmentBuilder {
    public RolloutVariantValue rolloutVariant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;

    public final ReportRolloutAssignment build() {
        if (this.setFlags == 1 && this.rolloutVariant != null && this.parameterKey != null && this.parameterValue != null) {
            return new ReportRolloutAssignment(this.rolloutVariant, this.parameterKey, this.parameterValue, this.templateVersion);
        }
        StringBuilder sb = new StringBuilder();
        if (this.rolloutVariant == null) {
            sb.append(" rolloutVariant");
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
