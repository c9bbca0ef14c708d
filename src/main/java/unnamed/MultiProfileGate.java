/*
 * Gate that is enabled only when MULTI_PROFILE is supported and the base FeatureGate check also
 * passes.
 */
package unnamed;

public final class MultiProfileGate extends FeatureGate {

    public MultiProfileGate(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final boolean isEnabled() {
        if (FeatureFlags2.isSupported("MULTI_PROFILE")) {
            return super.isEnabled();
        }
        return false;
    }
}
