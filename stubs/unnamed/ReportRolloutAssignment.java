// Stand-in for Firebase Crashlytics' report model CrashlyticsReport.Session.Event.RolloutAssignment (firebase-crashlytics,
// not served): what the unnamed R8 copy MultiTypeAdapter.read builds.
package unnamed;

/**
 * One rollout assignment as a crash report stores it: the rollout and variant (nested), the remote
 * config parameter it affects, that parameter's value and the template version it came from. Built by
 * RolloutAssignmentBuilder (MultiTypeAdapter.read); the flat form of the same values is RolloutAssignment2.
 */
public final class ReportRolloutAssignment {
    public final RolloutVariantValue rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public ReportRolloutAssignment(RolloutVariantValue rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final String toString() {
        return "RolloutAssignment{rolloutVariant=" + this.rolloutVariant + ", parameterKey=" + this.parameterKey
                + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReportRolloutAssignment)) {
            return false;
        }
        ReportRolloutAssignment other = (ReportRolloutAssignment) obj;
        return this.rolloutVariant.equals(other.rolloutVariant) && this.parameterKey.equals(other.parameterKey)
                && this.parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion;
    }

    @Override
    public final int hashCode() {
        long j = this.templateVersion;
        return ((((((this.rolloutVariant.hashCode() ^ 1000003) * 1000003) ^ this.parameterKey.hashCode()) * 1000003)
                ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }
}
