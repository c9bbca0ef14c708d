// Stand-in for the attestation result callback of the Open Measurement SDK (IAB OM SDK, served by no registry): built by
// OmidNativeUrlHandler (AudioFrameUtils.handleOmidUrl) with the query params of the "attest" request. Called members only:
// the constructor, which keeps the params.
package unnamed;

import java.util.Map;

public final class OmidAttestationCallback {
    public final Map params;

    public OmidAttestationCallback(Map params) {
        this.params = params;
    }
}
