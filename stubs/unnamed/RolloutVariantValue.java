// Stand-in for Firebase Crashlytics' report model CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant
// (firebase-crashlytics, not served) under the name the unnamed R8 copy MultiTypeAdapter.read uses.
package unnamed;

/**
 * The rollout and variant of one rollout assignment as a crash report stores it (the nested
 * "rolloutVariant" object that MultiTypeAdapter.read parses). Both ids are required.
 */
public final class RolloutVariantValue {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariantValue(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final String toString() {
        return "RolloutVariant{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RolloutVariantValue)) {
            return false;
        }
        RolloutVariantValue other = (RolloutVariantValue) obj;
        return this.rolloutId.equals(other.rolloutId) && this.variantId.equals(other.variantId);
    }

    @Override
    public final int hashCode() {
        // Folded as RolloutAssignment2 does: XOR, then multiply by 1000003.
        return ((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode();
    }
}
