// Stand-in for the Open Measurement SDK's ad session configuration (IAB OM SDK, served by no registry): the creative type, the
// impression owner and whether verification scripts are isolated, as InterstitialOMSessionManager creates it. Called members only.
package unnamed;

public final class AdContext {
    public final CreativeKind creativeKind;
    public final OwnerKind impressionOwner;
    public final boolean isolateVerificationScripts;

    private AdContext(CreativeKind creativeKind, OwnerKind impressionOwner, boolean isolateVerificationScripts) {
        this.creativeKind = creativeKind;
        this.impressionOwner = impressionOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdContext create(CreativeKind creativeKind, OwnerKind impressionOwner, boolean isolateVerificationScripts) {
        if (creativeKind == null) {
            throw new IllegalArgumentException("CreativeType is null");
        }
        if (impressionOwner == null) {
            throw new IllegalArgumentException("Impression owner is null");
        }
        return new AdContext(creativeKind, impressionOwner, isolateVerificationScripts);
    }
}
