/*
 * Holds a FeatureGate together with a pending Annotations value, null at start, and an enabled
 * flag.
 */
package unnamed;

public final class ReportState {
    public Annotations pending = null;
    public boolean enabled;
    public final FeatureGate source;

    public ReportState(FeatureGate source) {
        this.source = source;
    }
}
