// Stand-in for the Open Measurement SDK's ad session creation (IAB OM SDK, served by no registry; fails when the SDK is not
// activated, as the real one does). Called members only.
package unnamed;

public final class AdSessionFactory {
    private AdSessionFactory() {
    }

    /** config: the ad session context (src/main/java/unnamed/AdSessionConfig). */
    public static AdSession createAdSession(AdContext adContext, Object config) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (adContext == null || config == null) {
            throw new IllegalArgumentException("AdSessionConfiguration or AdSessionContext is null");
        }
        return new AdSession(adContext, config);
    }
}
